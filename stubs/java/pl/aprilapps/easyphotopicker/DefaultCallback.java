/*
 * Stand-in for EasyImage's DefaultCallback (pl.aprilapps:easyimage, served by no registry here):
 * the callbacks with a cancel that does nothing.
 */
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
