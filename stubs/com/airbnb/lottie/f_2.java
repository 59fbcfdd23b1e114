package com.airbnb.lottie;

/**
 * Stand-in for a class of the Lottie renderer under the name this code calls (a renderer is not
 * rebuilt here): only the members that the content models call.
 */
public class f_2 {
}
