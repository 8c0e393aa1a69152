/*
 * Groups three id resource identifiers as compile-time int constants.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131427848;
    public static final int special_effects_controller_view_tag = 2131428491;
    public static final int visible_removing_fragment_view_tag = 2131428752;

    /**
     * Private so other classes cannot instantiate this constant holder.
     */
    private R$id() {
    }
}
