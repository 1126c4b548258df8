package org.cocos2dx.javascript;

class AppActivity$10 implements java.lang.Runnable {

    final org.cocos2dx.javascript.AppActivity activity;

    AppActivity$10(org.cocos2dx.javascript.AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs init_banner only while banner_adSlot is null, which means at most once.
     */
    public void run() {
        if(activity.banner_adSlot == null) {
            activity.init_banner();
        }
        return;
    }
}
