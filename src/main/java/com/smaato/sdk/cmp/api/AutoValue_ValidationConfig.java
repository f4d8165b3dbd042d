/*
 * Holds two required Integer settings as a value object, created through the nested Builder. Each
 * setter rejects null. build() throws IllegalStateException naming whichever of the two is still
 * unset, then calls the private constructor. equals and hashCode compare both values.
 */
package com.smaato.sdk.cmp.api;

final class AutoValue_ValidationConfig extends ValidationConfig {

  /**
   * Kept boxed but never null once built, since both the setters and build() refuse null.
   */
  private final Integer messageForNoUserConsents;
  private final Integer messageForNoFeatures;

  private AutoValue_ValidationConfig(
      Integer messageForNoUserConsents,
      Integer messageForNoFeatures) {
    this.messageForNoUserConsents = messageForNoUserConsents;
    this.messageForNoFeatures = messageForNoFeatures;
  }

  @Override
  public Integer messageForNoUserConsents() {
    return messageForNoUserConsents;
  }

  @Override
  public Integer messageForNoFeatures() {
    return messageForNoFeatures;
  }

  @Override
  public String toString() {
    return "ValidationConfig{"
        + "messageForNoUserConsents=" + messageForNoUserConsents + ", "
        + "messageForNoFeatures=" + messageForNoFeatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidationConfig) {
      ValidationConfig that = (ValidationConfig) o;
      // Integer.equals compares numeric values, so two separate Integer objects holding the same
      // number compare equal.
      return (this.messageForNoUserConsents.equals(that.messageForNoUserConsents()))
           && (this.messageForNoFeatures.equals(that.messageForNoFeatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Integer.hashCode is the int value itself. With messageForNoUserConsents = 2, the first step
    // gives 1000003 ^ 2 = 1000001.
    h$ ^= messageForNoUserConsents.hashCode();
    h$ *= 1000003;
    h$ ^= messageForNoFeatures.hashCode();
    return h$;
  }

  static final class Builder extends ValidationConfig.Builder {
    private Integer messageForNoUserConsents;
    private Integer messageForNoFeatures;
    Builder() {
    }
    @Override
    public ValidationConfig.Builder setMessageForNoUserConsents(Integer messageForNoUserConsents) {
      // Null is refused at once, so a value passed explicitly can never be null.
      if (messageForNoUserConsents == null) {
        throw new NullPointerException("Null messageForNoUserConsents");
      }
      this.messageForNoUserConsents = messageForNoUserConsents;
      return this;
    }
    @Override
    public ValidationConfig.Builder setMessageForNoFeatures(Integer messageForNoFeatures) {
      if (messageForNoFeatures == null) {
        throw new NullPointerException("Null messageForNoFeatures");
      }
      this.messageForNoFeatures = messageForNoFeatures;
      return this;
    }
    @Override
    public ValidationConfig build() {
      // If neither value was set, the message is "Missing required properties:
      // messageForNoUserConsents messageForNoFeatures".
      String missing = "";
      if (this.messageForNoUserConsents == null) {
        missing += " messageForNoUserConsents";
      }
      if (this.messageForNoFeatures == null) {
        missing += " messageForNoFeatures";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ValidationConfig(
          this.messageForNoUserConsents,
          this.messageForNoFeatures);
    }
  }

}
