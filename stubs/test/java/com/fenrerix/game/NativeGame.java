package com.fenrerix.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's C++ library, which is not here. Robolectric shadows of the classes with
 * native methods send each call here; it records the call with its arguments, in order, and answers
 * getSkuListAsJSONString with the product ids that the game sells.
 */
public class NativeGame {

    /** The JSON array of product ids that the game sells; a test or the example sets it. */
    public static String skuListJson = "[]";

    /** Every call the native side has received, as "name(arguments)", in order. */
    public static final List<String> calls = new ArrayList<>();

    static void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        calls.add(call.append(')').toString());
    }
}
