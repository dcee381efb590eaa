// Stand-in for the easing library the served ShineButton needs (not served): the one curve it uses.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
