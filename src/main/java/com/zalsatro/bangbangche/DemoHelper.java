package com.zalsatro.bangbangche;

/**
 * The app's session as the chat parts see it.
 */
public class DemoHelper {
    /**
     * Created once when the class loads, so getInstance() always returns this same object.
     */
    private static final DemoHelper instance = new DemoHelper();

    public static DemoHelper getInstance() {
        return instance;
    }

    /** Whether the app's user is logged in. */
    public boolean isLoggedIn() {
        // Asks MyApplication on every call, so no login state is kept here.
        return MyApplication.getInstance().getUserIsLogin();
    }
}
