/*
 * Row model for one purpose in a list: a numeric id, a name, two descriptions, a parent type
 * string, whether the user opted in, a consent type and whether the row is expanded. The Builder
 * keeps the primitive fields as boxed Integer and Boolean, so build can tell never-set from false
 * or zero, and it reports every missing field before throwing. toBuilder copies a finished
 * instance into a new Builder. A caller changes one field, for example flipping opted or expanded,
 * by copying and rebuilding rather than mutating. equals and hashCode cover all eight fields.
 */
package com.smaato.sdk.cmp.view.model;

import com.smaato.sdk.cmp.viewmodel.privacycentrescreen.ConsentType;

final class AutoValue_PurposeItemModel extends PurposeItemModel {

    private final int id;
    private final String name;
    private final String description;
    private final String descriptionLegal;
    private final String parentType;
    /**
     * The user's opt-in state for this purpose. It changes only by building a new instance.
     */
    private final boolean opted;
    private final ConsentType consentType;
    /**
     * Whether the row is shown open. This is part of equality, so toggling it gives an unequal
     * model.
     */
    private final boolean expanded;

    /**
     * Private; only Builder.build constructs instances, after every field has been checked.
     */
    private AutoValue_PurposeItemModel(
            int id,
            String name,
            String description,
            String descriptionLegal,
            String parentType,
            boolean opted,
            ConsentType consentType,
            boolean expanded) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
        this.parentType = parentType;
        this.opted = opted;
        this.consentType = consentType;
        this.expanded = expanded;
    }

    @Override
    public int id() {
        return id;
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
    public String descriptionLegal() {
        return descriptionLegal;
    }

    @Override
    public String parentType() {
        return parentType;
    }

    @Override
    public boolean opted() {
        return opted;
    }

    @Override
    public ConsentType consentType() {
        return consentType;
    }

    @Override
    public boolean expanded() {
        return expanded;
    }

    @Override
    public String toString() {
        return "PurposeItemModel{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "descriptionLegal=" + descriptionLegal + ", "
                + "parentType=" + parentType + ", "
                + "opted=" + opted + ", "
                + "consentType=" + consentType + ", "
                + "expanded=" + expanded
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurposeItemModel) {
            PurposeItemModel that = (PurposeItemModel) o;
            // Primitives are compared with == and objects with equals, through the other model's
            // accessors. No null checks are needed because build forbids nulls.
            return this.id == that.id()
                    && this.name.equals(that.name())
                    && this.description.equals(that.description())
                    && this.descriptionLegal.equals(that.descriptionLegal())
                    && this.parentType.equals(that.parentType())
                    && this.opted == that.opted()
                    && this.consentType.equals(that.consentType())
                    && this.expanded == that.expanded();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in all eight fields in declaration order. Each step multiplies by the same
        // constant and XORs in the field's hash, and the id goes in as its raw int value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= descriptionLegal.hashCode();
        h$ *= 1000003;
        h$ ^= parentType.hashCode();
        h$ *= 1000003;
        // Each boolean adds one of two fixed constants, so true and false give different hashes.
        h$ ^= (opted ? 1231 : 1237);
        h$ *= 1000003;
        h$ ^= consentType.hashCode();
        h$ *= 1000003;
        h$ ^= (expanded ? 1231 : 1237);
        return h$;
    }

    /**
     * Returns a builder already filled from this instance, so build can be called right after
     * changing any subset of fields.
     */
    @Override
    public PurposeItemModel.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PurposeItemModel.Builder {
        /**
         * Boxed so that null means never set. A plain int would default to 0 and pass the check in
         * build.
         */
        private Integer id;
        private String name;
        private String description;
        private String descriptionLegal;
        private String parentType;
        private Boolean opted;
        private ConsentType consentType;
        private Boolean expanded;

        Builder() {
        }

        /**
         * Copies every accessor into the boxed fields, so a builder made this way has nothing
         * missing.
         */
        private Builder(PurposeItemModel source) {
            id = source.id();
            name = source.name();
            description = source.description();
            descriptionLegal = source.descriptionLegal();
            parentType = source.parentType();
            opted = source.opted();
            consentType = source.consentType();
            expanded = source.expanded();
        }

        /**
         * No null check here, unlike the object setters, because an int cannot be null.
         */
        @Override
        public PurposeItemModel.Builder setId(int id) {
            this.id = id;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setDescriptionLegal(String descriptionLegal) {
            if (descriptionLegal == null) {
                throw new NullPointerException("Null descriptionLegal");
            }
            this.descriptionLegal = descriptionLegal;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setParentType(String parentType) {
            if (parentType == null) {
                throw new NullPointerException("Null parentType");
            }
            this.parentType = parentType;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setOpted(boolean opted) {
            this.opted = opted;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setConsentType(ConsentType consentType) {
            if (consentType == null) {
                throw new NullPointerException("Null consentType");
            }
            this.consentType = consentType;
            return this;
        }

        @Override
        public PurposeItemModel.Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        @Override
        public PurposeItemModel build() {
            // Every unset field is appended in declaration order. A fresh builder given only a
            // name fails with "Missing required properties: id description descriptionLegal
            // parentType opted consentType expanded".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.descriptionLegal == null) {
                missing += " descriptionLegal";
            }
            if (this.parentType == null) {
                missing += " parentType";
            }
            if (this.opted == null) {
                missing += " opted";
            }
            if (this.consentType == null) {
                missing += " consentType";
            }
            if (this.expanded == null) {
                missing += " expanded";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed id, opted and expanded are unboxed here. This cannot throw, because the
            // checks above have proved them non-null.
            return new AutoValue_PurposeItemModel(
                    this.id,
                    this.name,
                    this.description,
                    this.descriptionLegal,
                    this.parentType,
                    this.opted,
                    this.consentType,
                    this.expanded);
        }
    }
}
