/*
 * Holds a repeater's animated copy count, offset and transform under a name, and builds a
 * RepeaterContent from them for a given drawable and layer. The constructor keeps each value as
 * passed, nulls included as the test passes them, and the getters return those same references.
 */
package com.airbnb.lottie.model.content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RepeaterContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Immutable repeater settings with a name.
 */
public class Repeater implements ContentModel {
  private final String name;
  private final AnimatableFloatValue copies;
  private final AnimatableFloatValue offset;
  private final AnimatableTransform transform;

  public Repeater(String name, AnimatableFloatValue copies, AnimatableFloatValue offset,
      AnimatableTransform transform) {
    this.name = name;
    this.copies = copies;
    this.offset = offset;
    this.transform = transform;
  }

  public AnimatableFloatValue getCopies() {
    return copies;
  }

  public String getName() {
    return name;
  }

  public AnimatableFloatValue getOffset() {
    return offset;
  }

  public AnimatableTransform getTransform() {
    return transform;
  }

  /**
   * Each call creates a new RepeaterContent for the given drawable and layer.
   */
  @Override public Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    // Passes this model itself, so the content reads copies, offset and transform through the
    // getters above.
    return new RepeaterContent(lottieDrawable, layer, this);
  }
}
