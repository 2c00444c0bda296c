/*
 * Carries one answer to one question, identified by questionnaire_key within questionnaire
 * contentId.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class QuestionnaireAnswerEntity {

	// 設問ごとのキー
	public String questionnaire_key;

	// アプリのタグごとの回答（※選択肢が複数ある場合は改行でつなげる）
	public String answer;

	// 回答選択肢（“１つだけ回答”OR “複数回答可”）
	public String answerMethod;

	// アンケートID
	public int contentId;

	// その他で入力した文字列
	public String additionalText;
}
