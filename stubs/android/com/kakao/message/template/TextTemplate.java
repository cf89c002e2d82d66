// Stand-in for the Kakao link SDK (com.kakao, not served by any registry): a text message with
// its link and buttons.
package com.kakao.message.template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextTemplate {
    public final String text;
    public final LinkObject link;
    public final List<ButtonObject> buttons;

    private TextTemplate(Builder builder) {
        this.text = builder.text;
        this.link = builder.link;
        this.buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
    }

    public static Builder newBuilder(String text, LinkObject link) {
        return new Builder(text, link);
    }

    /** The message as plain text: the text, then the link's address on its own line. */
    public String toPlainText() {
        String url = link == null ? null : link.mobileWebUrl != null ? link.mobileWebUrl : link.webUrl;
        return url == null ? text : text + "\n" + url;
    }

    public static final class Builder {
        private final String text;
        private final LinkObject link;
        private final List<ButtonObject> buttons = new ArrayList<>();

        Builder(String text, LinkObject link) {
            this.text = text;
            this.link = link;
        }

        public Builder addButton(ButtonObject button) {
            buttons.add(button);
            return this;
        }

        public TextTemplate build() {
            return new TextTemplate(this);
        }
    }
}
