package dev.keego.voice.changer.model;

import java.util.Locale;

/**
 * A language by its code; its name is written in the language itself.
 */
public final class Language {
    public final String code;
    private final String name;

    public Language(String code) {
        this.code = code;
        Locale locale = new Locale(code);
        String displayName = locale.getDisplayName(locale);
        this.name = displayName.isEmpty() ? code : displayName.substring(0, 1).toUpperCase(locale) + displayName.substring(1);
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return new Locale(code);
    }
}
