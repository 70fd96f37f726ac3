package com.app.shanjiang.net;

/**
 * The application's request data encoder instance (MainApp.getDataEncoderInstance). Nothing in the app calls
 * a member of it yet, so it has none.
 */
public class DataEncoderImpl {
}
