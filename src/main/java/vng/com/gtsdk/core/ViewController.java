/*
 * Inflates a layout through Utils.createView, so GTSDK.init must have run first.
 */
package vng.com.gtsdk.core;

import android.view.View;

import vng.com.gtsdk.core.helper.Utils;

public class ViewController {
    public final View view;

    public ViewController(int layoutID) {
        this.view = Utils.createView(layoutID);
        // Runs inside the constructor, before a subclass's own fields are assigned.
        this.setupLocalizable();
    }

    // Subclasses put their localized texts into the view here.
    public void setupLocalizable() {
    }
}
