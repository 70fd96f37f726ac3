package com.app.shanjiang.push;

import com.app.shanjiang.R;

/**
 * The faces a push message may carry as "[name]" codes, and the image shown for each, index by index.
 */
public class MsgFaceUtils {
    public static final String[] faceImgNames = {"[微笑]", "[爱心]", "[礼物]"};
    public static final int[] faceImgs = {R.drawable.face_smile, R.drawable.face_heart, R.drawable.face_gift};
}
