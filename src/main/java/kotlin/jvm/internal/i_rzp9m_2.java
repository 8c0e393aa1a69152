package kotlin.jvm.internal;

/**
 * The app's own class merged into Kotlin's package: the result callback a type 6 TaggedDelegate
 * holds. Nothing of it is called.
 */
public class i_rzp9m_2 {
}
