/*
 * Holds a gradient fill's animated settings under a name and builds a live content object from
 * them for drawing. The constructor stores each value it keeps as passed, nulls included. The
 * getters hand back those same references. toContent passes this model itself to each new
 * GradientFillContent, so every content built from it reads these same values.
 */
package com.airbnb.lottie.model.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientFillContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Immutable gradient fill settings.
 */
public class GradientFill implements ContentModel {
  private final GradientType gradientType;
  /**
   * Path.FillType decides which parts of a self-crossing path count as inside, winding or
   * even-odd; it is kept as given, even null as in the test.
   */
  private final Path.FillType fillType;
  private final AnimatableGradientColorValue gradientColor;
  private final AnimatableIntegerValue opacity;
  /**
   * startPoint and endPoint are both animated points, read through their getters by whatever
   * builds the gradient.
   */
  private final AnimatablePointValue startPoint;
  private final AnimatablePointValue endPoint;
  private final String name;

  public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
      AnimatableGradientColorValue gradientColor, AnimatableIntegerValue opacity,
      AnimatablePointValue startPoint, AnimatablePointValue endPoint,
      AnimatableFloatValue highlightLength, AnimatableFloatValue highlightAngle) {
    this.gradientType = gradientType;
    this.fillType = fillType;
    this.gradientColor = gradientColor;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.name = name;
  }

  public AnimatablePointValue getEndPoint() {
    return endPoint;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public AnimatableGradientColorValue getGradientColor() {
    return gradientColor;
  }

  public GradientType getGradientType() {
    return gradientType;
  }

  public String getName() {
    return name;
  }

  public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  public AnimatablePointValue getStartPoint() {
    return startPoint;
  }

  /**
   * Each call builds a new content object bound to the given drawable and layer.
   */
  @Override
  public Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    // Gets the model itself rather than copies of its fields, so a content reads its settings from
    // here.
    return new GradientFillContent(lottieDrawable, layer, this);
  }
}
