/*
 * Maps the ordinals of Status.Loading, Empty, Error and Content to 1 through 4 in a static array
 * sized by Status.values(); any other slots stay 0.
 */
package com.welvatia.layout;

public final class StatusWhenMappings {
    public static final int[] $SwitchMap$com$loading$layout$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$loading$layout$Status[Status.Loading.ordinal()] = 1;
        $SwitchMap$com$loading$layout$Status[Status.Empty.ordinal()] = 2;
        $SwitchMap$com$loading$layout$Status[Status.Error.ordinal()] = 3;
        $SwitchMap$com$loading$layout$Status[Status.Content.ordinal()] = 4;
    }
}
