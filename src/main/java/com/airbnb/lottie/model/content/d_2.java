package com.airbnb.lottie.model.content;

import android.graphics.Path;

/**
 * Immutable gradient fill settings. Getter letters do not match field letters: a() opacity, d()
 * type, f() start point, g() end point.
 */
public class d_2 implements b_2 {
  private final GradientType a;
  private final Path.FillType b;
  private final com.airbnb.lottie.s.i.c_2 c;
  private final com.airbnb.lottie.s.i.d_2 d;
  private final com.airbnb.lottie.s.i.f_2 e;
  private final com.airbnb.lottie.s.i.f_2 f;
  private final String g;

  public d_2(String name, GradientType gradientType, Path.FillType fillType,
      com.airbnb.lottie.s.i.c_2 gradientColor, com.airbnb.lottie.s.i.d_2 startPoint,
      com.airbnb.lottie.s.i.f_2 endPoint, com.airbnb.lottie.s.i.f_2 opacity,
      com.airbnb.lottie.s.i.b_2 widthEffect, com.airbnb.lottie.s.i.b_2 highlightEffect) {
    this.a = gradientType;
    this.b = fillType;
    this.c = gradientColor;
    this.d = startPoint;
    this.e = endPoint;
    this.f = opacity;
    this.g = name;
  }

  public com.airbnb.lottie.s.i.f_2 a() {
    return f;
  }

  public Path.FillType b() {
    return b;
  }

  public com.airbnb.lottie.s.i.c_2 c() {
    return c;
  }

  public GradientType d() {
    return a;
  }

  public String e() {
    return g;
  }

  public com.airbnb.lottie.s.i.d_2 f() {
    return d;
  }

  public com.airbnb.lottie.s.i.f_2 g() {
    return e;
  }

  /**
   * Each call builds a new content object bound to the given drawable and layer.
   */
  @Override
  public com.airbnb.lottie.q.a.b_2 a(com.airbnb.lottie.f_2 lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer) {
    return new com.airbnb.lottie.q.a.g(lottieDrawable, layer, this);
  }
}
