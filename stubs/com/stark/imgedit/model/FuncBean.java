// Stand-in for the maker's image-editing library (com.stark.imgedit), which no registry serves:
// one editing function shown in a menu, a name and an icon.
package com.stark.imgedit.model;

public class FuncBean {
    private final String name;
    private final int icon;

    public FuncBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
