/*
 * Immutable holder of one character row (id, name and story), built by DBHelper straight from
 * query columns.
 */
package com.tb.mahabharat.Model;

/**
 * One character of the story.
 */
public class CharacterData {
    private final int characterId;
    private final String name;
    private final String story;

    public CharacterData(int characterId, String name, String story) {
        this.characterId = characterId;
        this.name = name;
        this.story = story;
    }

    public int getCharacterId() {
        return characterId;
    }

    public String getName() {
        return name;
    }

    public String getStory() {
        return story;
    }
}
