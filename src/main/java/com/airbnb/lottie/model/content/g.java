package com.airbnb.lottie.model.content;

import com.airbnb.lottie.q.a.p;
import com.airbnb.lottie.s.i.l;

/**
 * Immutable settings with a name. Getters: a() start, b() name, c() end, d() offset.
 */
public class g implements b_2 {
  private final String a;
  private final com.airbnb.lottie.s.i.b_2 b;
  private final com.airbnb.lottie.s.i.b_2 c;
  private final l d;

  public g(String name, com.airbnb.lottie.s.i.b_2 start, com.airbnb.lottie.s.i.b_2 end, l offset) {
    this.a = name;
    this.b = start;
    this.c = end;
    this.d = offset;
  }

  public com.airbnb.lottie.s.i.b_2 a() {
    return b;
  }

  public String b() {
    return a;
  }

  public com.airbnb.lottie.s.i.b_2 c() {
    return c;
  }

  public l d() {
    return d;
  }

  /**
   * Each call creates a new p for the given drawable and layer.
   */
  @Override public com.airbnb.lottie.q.a.b_2 a(
      com.airbnb.lottie.f_2 lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer) {
    return new p(lottieDrawable, layer, this);
  }
}
