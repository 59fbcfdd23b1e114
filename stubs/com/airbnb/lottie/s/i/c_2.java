package com.airbnb.lottie.s.i;

/**
 * Stand-in for a class of the Lottie renderer under the name this code calls (a renderer is not
 * rebuilt here): only the members that the content models call.
 */
public class c_2 {
}
