/*
 * Carries a notice reply: a string array in data plus optional picture and words notices. Each
 * notice says where it pops up and whether it repeats. Picture adds an image, a link id and a jump
 * type; Words adds a title and content.
 */
package com.app.shanjiang.model;

public class NoticeResponce extends BaseBean{

	/**
	 * getData returns the stored array itself, so changes made through it show up in this object.
	 */
	private String[] data;
	private Picture picture;
	private Words words;

	public String[] getData() {
		return data;
	}
	public void setData(String[] data) {
		this.data = data;
	}
	public Picture getPicture() {
		return picture;
	}
	public void setPicture(Picture picture) {
		this.picture = picture;
	}
	public Words getWords() {
		return words;
	}
	public void setWords(Words words) {
		this.words = words;
	}

	/**
	 * Picture and Words are inner classes rather than static ones, so each instance needs an
	 * enclosing NoticeResponce to be created.
	 */
	public class Picture{
		/**
		 * again and noticeCode are plain strings, and nothing here checks them against the listed
		 * values.
		 */
		private String again;//是否重新登录 NO不用 YES重播
		private String imgUrl;//图片地址
		private String linkId;//如果是活动分享的ID
		private String noticeCode;//弹出方法: OPEN开屏弹出 MAIN选项页弹出 MINE我的页面 LOGIN登录后页面
		/**
		 * An absent type stays 0, which by the listed codes means no jump.
		 */
		private int type;//跳转类型 0 不用跳转 10分享H5活动 20商品详情
		public String getAgain() {
			return again;
		}
		public void setAgain(String again) {
			this.again = again;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		public String getLinkId() {
			return linkId;
		}
		public void setLinkId(String linkId) {
			this.linkId = linkId;
		}
		public String getNoticeCode() {
			return noticeCode;
		}
		public void setNoticeCode(String noticeCode) {
			this.noticeCode = noticeCode;
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}

		
	}
	
	public class Words{
		private String again;//是否重新登录 NO不用 YES重播
		private String content;//内容
		private String noticeCode;//弹出方法: OPEN开屏弹出 MAIN选项页弹出 MINE我的页面 LOGIN登录后页面
		private String title;
		public String getAgain() {
			return again;
		}
		public void setAgain(String again) {
			this.again = again;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getNoticeCode() {
			return noticeCode;
		}
		public void setNoticeCode(String noticeCode) {
			this.noticeCode = noticeCode;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		
	}
	
	
}
