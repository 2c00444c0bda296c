/*
 * Carries only the message string of a post reply; any other keys in the reply have no field here.
 */
package jp.co.calsazo.eventos.model;

/**
 * POST API の応答モデル
 * The data part of a v2 reply to a post that only records something, e.g. {"message": "success"}.
 */
public class PostApiResponceModel {
    public String message;
}
