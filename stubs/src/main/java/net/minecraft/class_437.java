// Stand-in for Minecraft's Screen: title and parent.
package net.minecraft;

public class class_437 {

    private final class_2561 title;
    private final class_437 parent;

    /**
     * The game's Screen takes only a title and has no parent.
     */
    public class_437(class_2561 title, class_437 parent) {
        this.title = title;
        this.parent = parent;
    }

    public class_2561 getTitle() {
        return title;
    }

    public class_437 getParent() {
        return parent;
    }
}
