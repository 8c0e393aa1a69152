package com.lanlato.permissionhelper;

/**
 * Texts and colours of the dialogs PermissionFragment shows; MultiHolder.requestPermissions fills
 * it once from the app's strings.
 */
public final class i_rmpz9_2 {

    /** Title of both dialogs. */
    public String i_rmzp9;
    /** Retry button of the dialog shown after a refusal. */
    public String i_rmz9p;
    /** Cancel button of the dialog shown after a refusal. */
    public String i_rmpz9;
    /** Button of the settings dialog that opens the app's settings page. */
    public String i_rm9zp;
    /** Cancel button of the settings dialog. */
    public String i_rm9pz;
    /** Message of the settings dialog, shown when the user chose never to be asked again. */
    public String i_rmp9z;
    /** Message asking to allow installing apps. */
    public String i_rzmp9;
    /** Title colour. */
    public int i_rzm9p;
    /** Message colour. */
    public int i_rzpm9;
    /** Colour of the confirming button. */
    public int i_rzp9m;
    /** Colour of the cancel button. */
    public int i_rz9mp;
}
