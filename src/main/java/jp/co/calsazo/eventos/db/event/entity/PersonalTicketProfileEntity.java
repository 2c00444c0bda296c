/*
 * One profile answer entry whose key, answer method and value list all start non-null.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

public class PersonalTicketProfileEntity
{
	// 複数回答可否
	public String answer_method = "";
	public String key = "";
	// 回答
	public List<String> value = new ArrayList<>();
}
