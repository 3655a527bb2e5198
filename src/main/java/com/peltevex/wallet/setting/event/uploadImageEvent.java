/*
 * Carries an image upload's outcome: a success flag, plus the image's type and path when the
 * three-argument constructor is used.
 */
package com.peltevex.wallet.setting.event;

public class uploadImageEvent {
    public boolean isSucc;
    public String imageType;
    public String imagePath;
    public uploadImageEvent(String imageType,String imagePath,boolean isSucc){
        this.imageType=imageType;
        this.imagePath=imagePath;
        this.isSucc=isSucc;
    }
    /**
     * imageType and imagePath stay null with this constructor.
     */
    public uploadImageEvent(boolean isSucc){
        this.isSucc=isSucc;
    }
    // The first argument is ignored.
    public uploadImageEvent(Object o,boolean isSucc){
        this.isSucc=isSucc;
    }
}
