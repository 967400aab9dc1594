/*
 * Immutable pair of an optional text and a required color string, built through Builder.
 */
package app.model;

import android.text.TextUtils;

public class TextModel {
    private final String text;
    private final String color;

    private TextModel(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TextModel)) {
            return false;
        }

        TextModel other = (TextModel) obj;

        // Comparing hashes first rejects most unequal pairs early. Equal hashes still need the
        // field checks below, because the hash is a sum.
        if (hashCode() != other.hashCode()) {
            return false;
        }

        if (text == null && other.text != null
                || text != null && !text.equals(other.text)) {
            return false;
        }

        if (!color.equals(other.color)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: text "b" with color "a" and text "a" with color "b" both hash to 98 + 97 = 195,
        // and equals then tells them apart by field.
        return  text != null ? text.hashCode() + color.hashCode() : color.hashCode();
    }

    public static class Builder {
        private String text;
        private String color;

        public TextModel build() {
            // TextUtils.isEmpty is true for both null and "", so either value is rejected here.
            // Only text may stay null.
            if (TextUtils.isEmpty(color)) {
                throw new IllegalArgumentException("Text model must have a color");
            }
            return new TextModel(text, color);
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
