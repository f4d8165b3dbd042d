/*
 * Immutable value of three strings (name, description and purposeType) implementing
 * WelcomePurposeModel, created only through its nested Builder. The Builder's setters reject null,
 * and build() throws IllegalStateException naming any unset field, so every instance holds three
 * non-null strings. equals and hashCode use all three fields in the same order. The class offers
 * no way to copy an instance back into a Builder, so a changed value has to be built from scratch.
 */
package com.smaato.sdk.cmp.view.model;

final class AutoValue_WelcomePurposeModel extends WelcomePurposeModel {

    private final String name;
    private final String description;
    private final String purposeType;

    private AutoValue_WelcomePurposeModel (
            String name,
            String description,
            String purposeType) {
        this.name = name;
        this.description = description;
        this.purposeType = purposeType;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String purposeType() {
        return purposeType;
    }

    @Override
    public String toString() {
        return "WelcomePurposeModel{"
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "purposeType=" + purposeType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any WelcomePurposeModel through its accessors. This side's fields are
        // never null, so calling equals on them cannot fail.
        if (o instanceof WelcomePurposeModel) {
            WelcomePurposeModel that = (WelcomePurposeModel) o;
            return name.equals(that.name())
                    && description.equals(that.description())
                    && purposeType.equals(that.purposeType());
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold as the vendor model. With name "a" (hash
     * 97), h$ after the first field is 1000003 ^ 97 = 999970, which is multiplied again before
     * description is mixed in.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= purposeType.hashCode();
        return h$;
    }

    /**
     * Fields start as null, meaning unset. Each setter throws NullPointerException on null and
     * returns this builder for chaining.
     */
    static final class Builder extends WelcomePurposeModel.Builder {
        private String name;
        private String description;
        private String purposeType;

        @Override
        public WelcomePurposeModel.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public WelcomePurposeModel.Builder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public WelcomePurposeModel.Builder setPurposeType(String purposeType) {
            if (purposeType == null) {
                throw new NullPointerException("Null purposeType");
            }
            this.purposeType = purposeType;
            return this;
        }

        /**
         * Gathers every unset field name into one message. For example, a builder with only name
         * set throws "Missing required properties: description purposeType".
         */
        @Override
        public WelcomePurposeModel build() {
            String missing = "";
            if (name == null) {
                missing += " name";
            }
            if (description == null) {
                missing += " description";
            }
            if (purposeType == null) {
                missing += " purposeType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_WelcomePurposeModel(
                    name,
                    description,
                    purposeType);
        }
    }

}
