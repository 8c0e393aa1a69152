package androidx.appcompat.app;

/**
 * The app's merged code in AppCompat's package: the twilight state that the type 1
 * app.media3.MultiHolder (context, LocationManager) starts with.
 */
public final class i_mpz9r_2 {
}
