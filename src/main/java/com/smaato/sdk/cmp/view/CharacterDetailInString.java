package com.smaato.sdk.cmp.view;

import java.util.ArrayList;
import java.util.List;

/**
 * This class calculates the positions of a character (such as the $ sign) in the string
 * and returns new string after removing that character
 *
 * This class has one public constructor with two fields ContentString and Character
 * in content string it takes string in which a Character is used some where and tell the index of all Specific Character
 * and returns string after removing the Character from string
 *
 */

public class CharacterDetailInString {
    private List<Integer> list;
    private String stringWithoutChar;

    /**
     * @param contentString     :   is the string in which we have to find character
     * @param character         :   specific Character
     */
    public CharacterDetailInString(String contentString, char character) {
        findIndexOfCharAndRemoveFromString(contentString, character);
    }

    /**
     * This method find index of specific Character and add is to List
     * also removes the specific character from string and add it to stringWithoutChar string
     */
    private void findIndexOfCharAndRemoveFromString(String contentString, char character) {
        list = new ArrayList<>();
        int pos = 0;
        // Indexes refer to the original string, before any character is removed. pos++ resumes
        // just past the last hit, so each occurrence is listed once. With no occurrence the list
        // stays empty.
        while ((pos = contentString.indexOf(character, pos)) >= 0) {
            list.add(pos);
            pos++;
        }

        // The pattern is the character preceded by a backslash, so '$' is matched literally
        // instead of as the end-of-input anchor.
        this.stringWithoutChar =  contentString.replaceAll(String.format("\\%s", character), "");
    }

    String getStringWithoutChar() {
        return stringWithoutChar;
    }

    List<Integer> getListOfIndex() {
        return list;
    }
}
