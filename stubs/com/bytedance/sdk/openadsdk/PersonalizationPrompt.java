/*
 * Stand-in for the Pangle ad SDK's "why this ad" prompt in the dislike choices.
 */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {

    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
