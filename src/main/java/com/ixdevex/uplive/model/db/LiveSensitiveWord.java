package com.ixdevex.uplive.model.db;

/**
 * A word the live rooms' chat does not allow, as a sensitive-word list carries them.
 */
public class LiveSensitiveWord {
}
