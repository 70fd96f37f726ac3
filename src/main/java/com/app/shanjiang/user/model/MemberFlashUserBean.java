package com.app.shanjiang.user.model;

import java.io.Serializable;

public class MemberFlashUserBean implements Serializable {
}
