// Stand-in for androidx.media3.common.C of media3 (not served here): the constant for an unknown
// time.
package androidx.media3.common;

public final class C {

    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
