package com.zentato.pelbelia.utils;

/**
 * The language checks of LanguageInjector under the name the screens use.
 */
public class LanguageUtils extends LanguageInjector {
}
