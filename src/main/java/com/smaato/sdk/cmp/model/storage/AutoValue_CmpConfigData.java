/*
 * Immutable value implementation of CmpConfigData that holds a privacy URL, which may be null, and
 * a required language. The constructor is private, so instances come only from the nested Builder.
 * The builder rejects a null language as soon as it is set and refuses to build if none was set,
 * so every instance has a non-null language. equals, hashCode and toString cover both fields and
 * handle a null privacyUrl explicitly.
 */
package com.smaato.sdk.cmp.model.storage;

import com.smaato.sdk.cmp.model.SupportedLanguages;

final class AutoValue_CmpConfigData extends CmpConfigData {

  private final String privacyUrl;
  private final SupportedLanguages language;

  private AutoValue_CmpConfigData(
      String privacyUrl,
      SupportedLanguages language) {
    this.privacyUrl = privacyUrl;
    this.language = language;
  }

  @Override
  public String privacyUrl() {
    return privacyUrl;
  }

  @Override
  public SupportedLanguages language() {
    return language;
  }

  @Override
  public String toString() {
    return "CmpConfigData{"
        + "privacyUrl=" + privacyUrl
        + ", language=" + language
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CmpConfigData qualifies, not just this class, and the other object's fields are read
    // through its accessors.
    if (o instanceof CmpConfigData) {
      CmpConfigData that = (CmpConfigData) o;
      // language needs no null check because the builder guarantees it, while privacyUrl compares
      // null to null as equal.
      return ((this.privacyUrl == null) ? (that.privacyUrl() == null) : this.privacyUrl.equals(that.privacyUrl()))
           && (this.language.equals(that.language()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null privacyUrl contributes 0, which matches the null-aware equals.
    h$ ^= (privacyUrl == null) ? 0 : privacyUrl.hashCode();
    h$ *= 1000003;
    h$ ^= language.hashCode();
    return h$;
  }

  static final class Builder extends CmpConfigData.Builder {
    private String privacyUrl;
    private SupportedLanguages language;
    Builder() {
    }
    @Override
    public CmpConfigData.Builder setPrivacyUrl(String privacyUrl) {
      this.privacyUrl = privacyUrl;
      return this;
    }
    @Override
    public CmpConfigData.Builder setLanguage(SupportedLanguages language) {
      if (language == null) {
        throw new NullPointerException("Null language");
      }
      this.language = language;
      return this;
    }
    @Override
    public CmpConfigData build() {
      // Collects the names of required properties that were never set. Only language is required,
      // so privacyUrl may stay null.
      String missing = "";
      if (this.language == null) {
        missing += " language";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CmpConfigData(
          this.privacyUrl,
          this.language);
    }
  }

}
