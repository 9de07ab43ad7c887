/*
 * Pairs a header name with a list that DBHelper.getCharacterList fills through
 * getCharacterList().add, since the getter hands out the live list itself.
 */
package com.tb.mahabharat.Model;

import java.util.ArrayList;

/**
 * A header with the characters listed under it.
 */
public class CharacterListData {
    private final String header;
    private final ArrayList<CharacterData> characterList = new ArrayList<CharacterData>();

    public CharacterListData(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<CharacterData> getCharacterList() {
        return characterList;
    }
}
