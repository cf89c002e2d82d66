// Stand-in for the Kakao link SDK (com.kakao, not served by any registry): a button under a
// shared message.
package com.kakao.message.template;

public final class ButtonObject {
    public final String title;
    public final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }
}
