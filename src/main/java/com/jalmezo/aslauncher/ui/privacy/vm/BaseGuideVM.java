/*
 * Holds guide state around a String payload passed up to the VM base: whether the guide was shown,
 * a guide sound URL, a login sound URL and an integer guide type. Each is a plain field with one
 * getter and one setter, and none has any checks.
 */
package com.jalmezo.aslauncher.ui.privacy.vm;

import com.jalmezo.bll.vm.VM;

public class BaseGuideVM extends VM<String> {

    /**
     * Starts false, and only setHasShowed changes it.
     */
    private boolean hasShowed;

    private String guideSoundUrl;

    private int bootGuideType;

    private String loginSoundUrl;

    public BaseGuideVM(String data) {
        super(data);
    }

    public boolean isHasShowed() {
        return hasShowed;
    }

    public void setHasShowed(boolean hasShowed) {
        this.hasShowed = hasShowed;
    }

    public String getGuideSoundUrl() {
        return guideSoundUrl;
    }

    public void setGuideSoundUrl(String guideSoundUrl) {
        this.guideSoundUrl = guideSoundUrl;
    }

    public int getBootGuideType() {
        return bootGuideType;
    }

    public void setBootGuideType(int bootGuideType) {
        this.bootGuideType = bootGuideType;
    }

    public String getLoginSoundUrl() {
        return loginSoundUrl;
    }

    public void setLoginSoundUrl(String loginSoundUrl) {
        this.loginSoundUrl = loginSoundUrl;
    }
}
