/*
 * Serves a fixed two-level region directory as ready-made JSON text, with no parsing or I/O.
 * getProvinceJsonString returns all 34 top-level entries, and getCityJsonString returns the
 * second-level entries under one of them. The two methods connect only through ids: each id in the
 * top-level list is a case label in getCityJsonString, and each returned entry's parent_id repeats
 * that label. Neither method reads or writes shared state and every result is a compile-time
 * constant, so calls may come in any order and repeat with identical output. Both documents use
 * one envelope of code, msg and data, where "0000" marks success and "0001" an unknown id.
 */
package com.galtavia.yingpu.utils;

/**
 * Exposes only static methods and declares no fields, so nothing carries over between calls and no
 * instance is needed to use it. Because no constructor is declared, Java still adds a public
 * no-argument one.
 */
public class ProvinceCityUtils {
	/**
	 * Looks up a top-level id and returns the JSON list of its second-level entries. Matching is
	 * exact and case-sensitive: "636" hits its case, while "0636", " 636" or "636.0" fall to the
	 * failure document. A null argument throws NullPointerException at the switch, because a
	 * String switch calls hashCode on its value before comparing anything, so the failure document
	 * is not returned for null and callers that may hold null must check it first.
	 */
	public static String getCityJsonString(String provid){
		// Preloads the failure document so that any id without a case, including the empty string,
		// returns code "0001", a message asking the caller to retry and an empty data array. A
		// matching case replaces this value and the default branch leaves it untouched. Callers
		// should branch on code, since "0000" is the only signal that the id was found; the msg
		// text is not meant to be compared.
		String result = "{\n" +
				"	\"code\": \"0001\",\n" +
				"	\"msg\": \"获取失败，请重试\",\n" +
				"	\"data\": []\n" +
				"}";
		// A String switch is compiled to a hashCode dispatch followed by an equals check, so
		// finding a case does not scan the labels one by one as the list grows. The labels are
		// exactly the 34 id values listed by getProvinceJsonString; they must stay distinct,
		// because a duplicate case label is a compile error rather than a silent override.
		switch (provid){
			// One entry only. Its child id is 2, and its name 北京市 is the same text as the
			// top-level name for id 1, so a caller that keys entries by name cannot tell the two
			// levels apart; id and level do.
			case "1":
				// The literal opens with a space before the brace, as in several other branches.
				// JSON permits whitespace around a value, so a standard parser reads it exactly
				// like the unpadded documents, but code that inspects the raw text, for example
				// with startsWith("{"), would treat the two forms differently.
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"2\",\n" +
						"		\"pinyin\": \"shixiaqu\",\n" +
						"		\"name\": \"北京市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"1\"\n" +
						"	}]\n" +
						"}";
				// Each branch ends with break so the chosen document is kept. Without it Java
				// falls through into the next case, which would overwrite result with the
				// neighbouring list and return that instead: for "1", removing this line would
				// return the two entries listed for 338.
				break;
			// Two entries, ids 339 and 569, whose pinyin values are shixiaqu and shixiaxian. The
			// value shixiaqu also appears under labels 1, 10543 and 31929, so pinyin is not a
			// unique key across the directory; only id is distinct in every entry of both methods.
			case "338":
				// Every field, id, level and parent_id included, is a quoted JSON string, so a
				// parser hands back "339" rather than the number 339. Callers that need
				// arithmetic, numeric comparison or numeric sorting must convert the value
				// themselves before using it.
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"339\",\n" +
						"		\"pinyin\": \"shixiaqu\",\n" +
						"		\"name\": \"天津市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"338\"\n" +
						"	}, {\n" +
						"		\"id\": \"569\",\n" +
						"		\"pinyin\": \"shixiaxian\",\n" +
						"		\"name\": \"市辖县\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"338\"\n" +
						"	}]\n" +
						"}";
				break;

			// Eleven entries, ids 637 to 2968. The first id is the label plus one (636 + 1 = 637),
			// and every id here stays below the next top-level id, 3102. The first 31 branches
			// follow both patterns; the last three do not, so an id must be read from the data,
			// never computed from its parent.
			case "636":
				// Entries are written in ascending id order and a JSON parser keeps array order,
				// so a caller iterating data receives 石家庄市 (637) first and 衡水市 (2968) last. An
				// entry inserted at another position in the literal changes that order for every
				// caller.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"637\",\n" +
						"		\"pinyin\": \"shijiazhuangshi\",\n" +
						"		\"name\": \"石家庄市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"936\",\n" +
						"		\"pinyin\": \"tangshanshi\",\n" +
						"		\"name\": \"唐山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"1188\",\n" +
						"		\"pinyin\": \"qinhuangdaoshi\",\n" +
						"		\"name\": \"秦皇岛市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"1291\",\n" +
						"		\"pinyin\": \"handanshi\",\n" +
						"		\"name\": \"邯郸市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"1554\",\n" +
						"		\"pinyin\": \"xingtaishi\",\n" +
						"		\"name\": \"邢台市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"1772\",\n" +
						"		\"pinyin\": \"baodingshi\",\n" +
						"		\"name\": \"保定市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"2142\",\n" +
						"		\"pinyin\": \"zhangjiakoushi\",\n" +
						"		\"name\": \"张家口市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"2400\",\n" +
						"		\"pinyin\": \"chengdeshi\",\n" +
						"		\"name\": \"承德市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"2629\",\n" +
						"		\"pinyin\": \"cangzhoushi\",\n" +
						"		\"name\": \"沧州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"2849\",\n" +
						"		\"pinyin\": \"langfangshi\",\n" +
						"		\"name\": \"廊坊市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}, {\n" +
						"		\"id\": \"2968\",\n" +
						"		\"pinyin\": \"hengshuishi\",\n" +
						"		\"name\": \"衡水市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"636\"\n" +
						"	}]\n" +
						"}";
				break;
			// Eleven entries, ids 3103 to 4494. The top-level entry for this id has pinyin
			// shanxisheng, the same value as id 41877, so a search of the province list by pinyin
			// finds two matches; this switch is keyed on id alone and keeps the two apart.
			case "3102":
				// Each object in every branch carries the same five keys, id, pinyin, name, level
				// and parent_id, and level is "2" throughout getCityJsonString. An entry added to
				// any branch needs all five keys to keep that uniform shape for code that reads
				// them without checking presence.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"3103\",\n" +
						"		\"pinyin\": \"taiyuanshi\",\n" +
						"		\"name\": \"太原市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3224\",\n" +
						"		\"pinyin\": \"datongshi\",\n" +
						"		\"name\": \"大同市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3379\",\n" +
						"		\"pinyin\": \"yangquanshi\",\n" +
						"		\"name\": \"阳泉市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3431\",\n" +
						"		\"pinyin\": \"changzhishi\",\n" +
						"		\"name\": \"长治市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3597\",\n" +
						"		\"pinyin\": \"jinchengshi\",\n" +
						"		\"name\": \"晋城市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3690\",\n" +
						"		\"pinyin\": \"shuozhoushi\",\n" +
						"		\"name\": \"朔州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3776\",\n" +
						"		\"pinyin\": \"jinzhongshi\",\n" +
						"		\"name\": \"晋中市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"3925\",\n" +
						"		\"pinyin\": \"yunchengshi\",\n" +
						"		\"name\": \"运城市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"4093\",\n" +
						"		\"pinyin\": \"xinzhoushi\",\n" +
						"		\"name\": \"忻州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"4304\",\n" +
						"		\"pinyin\": \"linfenshi\",\n" +
						"		\"name\": \"临汾市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}, {\n" +
						"		\"id\": \"4494\",\n" +
						"		\"pinyin\": \"lvliangshi\",\n" +
						"		\"name\": \"吕梁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"3102\"\n" +
						"	}]\n" +
						"}";
				break;
			// Twelve entries, ids 4671 to 5799. The last three names end in 盟 rather than 市, so
			// level "2" groups several kinds of unit; callers should not infer the kind of unit
			// from level or assume every name ends in 市.
			case "4670":
				// Because every part of the expression is a string literal joined by +, the whole
				// value is a compile-time constant: the compiler stores one interned string and no
				// concatenation runs when the method is called. Repeated calls with "4670"
				// therefore return the same String instance, and since String is immutable, no
				// caller can alter what later calls see.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"4671\",\n" +
						"		\"pinyin\": \"huhehaoteshi\",\n" +
						"		\"name\": \"呼和浩特市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"4759\",\n" +
						"		\"pinyin\": \"baotoushi\",\n" +
						"		\"name\": \"包头市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"4849\",\n" +
						"		\"pinyin\": \"wuhaishi\",\n" +
						"		\"name\": \"乌海市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"4874\",\n" +
						"		\"pinyin\": \"chifengshi\",\n" +
						"		\"name\": \"赤峰市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5029\",\n" +
						"		\"pinyin\": \"tongliaoshi\",\n" +
						"		\"name\": \"通辽市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5162\",\n" +
						"		\"pinyin\": \"eerduosishi\",\n" +
						"		\"name\": \"鄂尔多斯市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5236\",\n" +
						"		\"pinyin\": \"hulunbeiershi\",\n" +
						"		\"name\": \"呼伦贝尔市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5418\",\n" +
						"		\"pinyin\": \"bayannaoershi\",\n" +
						"		\"name\": \"巴彦淖尔市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5505\",\n" +
						"		\"pinyin\": \"wulanchabushi\",\n" +
						"		\"name\": \"乌兰察布市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5616\",\n" +
						"		\"pinyin\": \"xinganmeng\",\n" +
						"		\"name\": \"兴安盟\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5702\",\n" +
						"		\"pinyin\": \"xilinguolemeng\",\n" +
						"		\"name\": \"锡林郭勒盟\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}, {\n" +
						"		\"id\": \"5799\",\n" +
						"		\"pinyin\": \"alashanmeng\",\n" +
						"		\"name\": \"阿拉善盟\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"4670\"\n" +
						"	}]\n" +
						"}";
				break;
			// Fourteen entries, ids 5828 to 7391, all ending in 市. Worked example:
			// getCityJsonString("5827") yields a data array of length 14 whose first element has
			// id "5828" and name 沈阳市, and whose last has id "7391" and name 葫芦岛市.
			case "5827":
				// Objects in the array are joined by "}, {" and the last one closes with "}]" with
				// no comma after it. A new entry goes between two objects with its own "}, {"
				// separator; leaving a trailing comma before "]" makes the text invalid JSON, and
				// strict parsers reject the whole document.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"5828\",\n" +
						"		\"pinyin\": \"shenyangshi\",\n" +
						"		\"name\": \"沈阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6088\",\n" +
						"		\"pinyin\": \"dalianshi\",\n" +
						"		\"name\": \"大连市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6266\",\n" +
						"		\"pinyin\": \"anshanshi\",\n" +
						"		\"name\": \"鞍山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6384\",\n" +
						"		\"pinyin\": \"fushunshi\",\n" +
						"		\"name\": \"抚顺市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6476\",\n" +
						"		\"pinyin\": \"benxishi\",\n" +
						"		\"name\": \"本溪市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6542\",\n" +
						"		\"pinyin\": \"dandongshi\",\n" +
						"		\"name\": \"丹东市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6643\",\n" +
						"		\"pinyin\": \"jinzhoushi\",\n" +
						"		\"name\": \"锦州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6771\",\n" +
						"		\"pinyin\": \"yingkoushi\",\n" +
						"		\"name\": \"营口市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6851\",\n" +
						"		\"pinyin\": \"fuxinshi\",\n" +
						"		\"name\": \"阜新市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"6955\",\n" +
						"		\"pinyin\": \"liaoyangshi\",\n" +
						"		\"name\": \"辽阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"7024\",\n" +
						"		\"pinyin\": \"panjinshi\",\n" +
						"		\"name\": \"盘锦市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"7088\",\n" +
						"		\"pinyin\": \"tielingshi\",\n" +
						"		\"name\": \"铁岭市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"7208\",\n" +
						"		\"pinyin\": \"chaoyangshi\",\n" +
						"		\"name\": \"朝阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}, {\n" +
						"		\"id\": \"7391\",\n" +
						"		\"pinyin\": \"huludaoshi\",\n" +
						"		\"name\": \"葫芦岛市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"5827\"\n" +
						"	}]\n" +
						"}";
				break;
			// Nine entries, ids 7532 to 8445, ending with 延边朝鲜族自治州 (8445), the only name in this
			// branch that does not end in 市.
			case "7531":
				// Double quotes inside these literals are written \" so Java emits a plain quote
				// for the JSON. A name that itself contained a quote or backslash would need
				// escaping twice, once for JSON and once for Java, for example \\\" in the source
				// to yield \" in the JSON text.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"7532\",\n" +
						"		\"pinyin\": \"changchunshi\",\n" +
						"		\"name\": \"长春市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"7706\",\n" +
						"		\"pinyin\": \"jilinshi\",\n" +
						"		\"name\": \"吉林市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"7868\",\n" +
						"		\"pinyin\": \"sipingshi\",\n" +
						"		\"name\": \"四平市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"7986\",\n" +
						"		\"pinyin\": \"liaoyuanshi\",\n" +
						"		\"name\": \"辽源市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"8037\",\n" +
						"		\"pinyin\": \"tonghuashi\",\n" +
						"		\"name\": \"通化市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"8144\",\n" +
						"		\"pinyin\": \"baishanshi\",\n" +
						"		\"name\": \"白山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"8216\",\n" +
						"		\"pinyin\": \"songyuanshi\",\n" +
						"		\"name\": \"松原市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"8333\",\n" +
						"		\"pinyin\": \"baichengshi\",\n" +
						"		\"name\": \"白城市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}, {\n" +
						"		\"id\": \"8445\",\n" +
						"		\"pinyin\": \"yanbianchaoxianzuzizhizhou\",\n" +
						"		\"name\": \"延边朝鲜族自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"7531\"\n" +
						"	}]\n" +
						"}";
				break;
			// Thirteen entries, ids 8559 to 10483, the first branch whose ids reach five digits.
			// Since ids are strings, sorting them as text puts "10084" before "9981" because the
			// character 1 sorts before 9; numeric order needs the values converted first.
			case "8558":
				// Tabs and \n in the literal only indent the output; JSON treats them as
				// insignificant whitespace between tokens, so removing or changing them does not
				// alter parsed content, only the raw text and its length.
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"8559\",\n" +
						"		\"pinyin\": \"haerbinshi\",\n" +
						"		\"name\": \"哈尔滨市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"8884\",\n" +
						"		\"pinyin\": \"qiqihaershi\",\n" +
						"		\"name\": \"齐齐哈尔市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9117\",\n" +
						"		\"pinyin\": \"jixishi\",\n" +
						"		\"name\": \"鸡西市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9222\",\n" +
						"		\"pinyin\": \"hegangshi\",\n" +
						"		\"name\": \"鹤岗市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9296\",\n" +
						"		\"pinyin\": \"shuangyashanshi\",\n" +
						"		\"name\": \"双鸭山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9419\",\n" +
						"		\"pinyin\": \"daqingshi\",\n" +
						"		\"name\": \"大庆市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9553\",\n" +
						"		\"pinyin\": \"yichunshi\",\n" +
						"		\"name\": \"伊春市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9785\",\n" +
						"		\"pinyin\": \"jiamusishi\",\n" +
						"		\"name\": \"佳木斯市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9930\",\n" +
						"		\"pinyin\": \"qitaiheshi\",\n" +
						"		\"name\": \"七台河市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"9981\",\n" +
						"		\"pinyin\": \"mudanjiangshi\",\n" +
						"		\"name\": \"牡丹江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"10084\",\n" +
						"		\"pinyin\": \"heiheshi\",\n" +
						"		\"name\": \"黑河市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"10252\",\n" +
						"		\"pinyin\": \"suihuashi\",\n" +
						"		\"name\": \"绥化市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}, {\n" +
						"		\"id\": \"10483\",\n" +
						"		\"pinyin\": \"daxinganlingdiqu\",\n" +
						"		\"name\": \"大兴安岭地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"8558\"\n" +
						"	}]\n" +
						"}";
				break;
			// Two entries. The first, id 10544, reuses the name 上海市 of its parent with pinyin
			// shixiaqu; the second, id 10779, is named 县. Branch 31929 has the same two-entry
			// shape with its own ids, so these names alone do not identify a parent.
			case "10543":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"10544\",\n" +
						"		\"pinyin\": \"shixiaqu\",\n" +
						"		\"name\": \"上海市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10543\"\n" +
						"	}, {\n" +
						"		\"id\": \"10779\",\n" +
						"		\"pinyin\": \"xian\",\n" +
						"		\"name\": \"县\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10543\"\n" +
						"	}]\n" +
						"}";
				break;
			// Thirteen entries, ids 10809 to 12475. Pinyin suzhoushi (11348) also labels 宿州市 under
			// 14234, and taizhoushi (12343) also labels 台州市 under 12596, so one pinyin value maps
			// to different names in different branches.
			case "10808":
				// The Chinese names are literals in the source, so the compiler must read this
				// file in the encoding it was saved in; with a mismatched source encoding the
				// names would compile into different characters while ids, codes and structure
				// stay intact.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"10809\",\n" +
						"		\"pinyin\": \"nanjingshi\",\n" +
						"		\"name\": \"南京市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"10960\",\n" +
						"		\"pinyin\": \"wuxishi\",\n" +
						"		\"name\": \"无锡市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11067\",\n" +
						"		\"pinyin\": \"xuzhoushi\",\n" +
						"		\"name\": \"徐州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11245\",\n" +
						"		\"pinyin\": \"changzhoushi\",\n" +
						"		\"name\": \"常州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11348\",\n" +
						"		\"pinyin\": \"suzhoushi\",\n" +
						"		\"name\": \"苏州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11482\",\n" +
						"		\"pinyin\": \"nantongshi\",\n" +
						"		\"name\": \"南通市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11663\",\n" +
						"		\"pinyin\": \"lianyungangshi\",\n" +
						"		\"name\": \"连云港市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11786\",\n" +
						"		\"pinyin\": \"huaianshi\",\n" +
						"		\"name\": \"淮安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"11947\",\n" +
						"		\"pinyin\": \"yanchengshi\",\n" +
						"		\"name\": \"盐城市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"12135\",\n" +
						"		\"pinyin\": \"yangzhoushi\",\n" +
						"		\"name\": \"扬州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"12249\",\n" +
						"		\"pinyin\": \"zhenjiangshi\",\n" +
						"		\"name\": \"镇江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"12343\",\n" +
						"		\"pinyin\": \"taizhoushi\",\n" +
						"		\"name\": \"泰州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}, {\n" +
						"		\"id\": \"12475\",\n" +
						"		\"pinyin\": \"suqianshi\",\n" +
						"		\"name\": \"宿迁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"10808\"\n" +
						"	}]\n" +
						"}";
				break;
			// Eleven entries, ids 12597 to 14033. Id 13726 is 衢州市 with pinyin zhoushi, the same
			// pinyin given to 亳州市 (15764) and 泸州市 (33528), so pinyin cannot be used to rebuild a
			// name or to look one up.
			case "12596":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"12597\",\n" +
						"		\"pinyin\": \"hangzhoushi\",\n" +
						"		\"name\": \"杭州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"12813\",\n" +
						"		\"pinyin\": \"ningboshi\",\n" +
						"		\"name\": \"宁波市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"12974\",\n" +
						"		\"pinyin\": \"wenzhoushi\",\n" +
						"		\"name\": \"温州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13280\",\n" +
						"		\"pinyin\": \"jiaxingshi\",\n" +
						"		\"name\": \"嘉兴市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13364\",\n" +
						"		\"pinyin\": \"huzhoushi\",\n" +
						"		\"name\": \"湖州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13437\",\n" +
						"		\"pinyin\": \"shaoxingshi\",\n" +
						"		\"name\": \"绍兴市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13564\",\n" +
						"		\"pinyin\": \"jinhuashi\",\n" +
						"		\"name\": \"金华市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13726\",\n" +
						"		\"pinyin\": \"zhoushi\",\n" +
						"		\"name\": \"衢州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13840\",\n" +
						"		\"pinyin\": \"zhoushanshi\",\n" +
						"		\"name\": \"舟山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"13890\",\n" +
						"		\"pinyin\": \"taizhoushi\",\n" +
						"		\"name\": \"台州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}, {\n" +
						"		\"id\": \"14033\",\n" +
						"		\"pinyin\": \"lishuishi\",\n" +
						"		\"name\": \"丽水市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"12596\"\n" +
						"	}]\n" +
						"}";
				break;
			// Seventeen entries, ids 14235 to 15958, tied with 19280 and 21387 as the largest
			// lists after the 21-entry branches for 28240 and 33007.
			case "14234":
				// The msg text 获取成功 is identical in every success branch and the failure branch
				// differs in both code and msg, so code that needs to tell outcomes apart should
				// test code, which is fixed per outcome, rather than compare msg.
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"14235\",\n" +
						"		\"pinyin\": \"hefeishi\",\n" +
						"		\"name\": \"合肥市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14351\",\n" +
						"		\"pinyin\": \"wuhushi\",\n" +
						"		\"name\": \"芜湖市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14410\",\n" +
						"		\"pinyin\": \"bangbushi\",\n" +
						"		\"name\": \"蚌埠市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14500\",\n" +
						"		\"pinyin\": \"huainanshi\",\n" +
						"		\"name\": \"淮南市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14575\",\n" +
						"		\"pinyin\": \"maanshanshi\",\n" +
						"		\"name\": \"马鞍山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14612\",\n" +
						"		\"pinyin\": \"huaibeishi\",\n" +
						"		\"name\": \"淮北市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14653\",\n" +
						"		\"pinyin\": \"tonglingshi\",\n" +
						"		\"name\": \"铜陵市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14687\",\n" +
						"		\"pinyin\": \"anqingshi\",\n" +
						"		\"name\": \"安庆市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"14887\",\n" +
						"		\"pinyin\": \"huangshanshi\",\n" +
						"		\"name\": \"黄山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15005\",\n" +
						"		\"pinyin\": \"chuzhoushi\",\n" +
						"		\"name\": \"滁州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15194\",\n" +
						"		\"pinyin\": \"fuyangshi\",\n" +
						"		\"name\": \"阜阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15378\",\n" +
						"		\"pinyin\": \"suzhoushi\",\n" +
						"		\"name\": \"宿州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15499\",\n" +
						"		\"pinyin\": \"chaohushi\",\n" +
						"		\"name\": \"巢湖市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15586\",\n" +
						"		\"pinyin\": \"liuanshi\",\n" +
						"		\"name\": \"六安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15764\",\n" +
						"		\"pinyin\": \"zhoushi\",\n" +
						"		\"name\": \"亳州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15871\",\n" +
						"		\"pinyin\": \"chizhoushi\",\n" +
						"		\"name\": \"池州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}, {\n" +
						"		\"id\": \"15958\",\n" +
						"		\"pinyin\": \"xuanchengshi\",\n" +
						"		\"name\": \"宣城市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"14234\"\n" +
						"	}]\n" +
						"}";
				break;
			// Nine entries, ids 16069 to 17219. The name for 17219 ends with a full-width space
			// inside its quotes, so a parser returns that space as part of the value, and an exact
			// comparison with 宁德市 alone does not match; Java's String.trim does not remove it
			// either, since trim only strips characters up to U+0020.
			case "16068":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"16069\",\n" +
						"		\"pinyin\": \"fuzhoushi\",\n" +
						"		\"name\": \"福州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"16278\",\n" +
						"		\"pinyin\": \"xiamenshi\",\n" +
						"		\"name\": \"厦门市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"16348\",\n" +
						"		\"pinyin\": \"putianshi\",\n" +
						"		\"name\": \"莆田市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"16412\",\n" +
						"		\"pinyin\": \"sanmingshi\",\n" +
						"		\"name\": \"三明市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"16572\",\n" +
						"		\"pinyin\": \"quanzhoushi\",\n" +
						"		\"name\": \"泉州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"16754\",\n" +
						"		\"pinyin\": \"zhangzhoushi\",\n" +
						"		\"name\": \"漳州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"16924\",\n" +
						"		\"pinyin\": \"nanpingshi\",\n" +
						"		\"name\": \"南平市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"17077\",\n" +
						"		\"pinyin\": \"longyanshi\",\n" +
						"		\"name\": \"龙岩市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}, {\n" +
						"		\"id\": \"17219\",\n" +
						"		\"pinyin\": \"ningdeshi\",\n" +
						"		\"name\": \"宁德市　\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"16068\"\n" +
						"	}]\n" +
						"}";
				break;
			// Eleven entries, ids 17360 to 19024. Pinyin yichunshi (18598) repeats the value used
			// for 伊春市 (9553) under 8558, and fuzhoushi (18829) repeats the value for 福州市 (16069)
			// under 16068, although the names differ.
			case "17359":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"17360\",\n" +
						"		\"pinyin\": \"nanchangshi\",\n" +
						"		\"name\": \"南昌市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"17508\",\n" +
						"		\"pinyin\": \"jingdezhenshi\",\n" +
						"		\"name\": \"景德镇市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"17589\",\n" +
						"		\"pinyin\": \"pingxiangshi\",\n" +
						"		\"name\": \"萍乡市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"17651\",\n" +
						"		\"pinyin\": \"jiujiangshi\",\n" +
						"		\"name\": \"九江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"17894\",\n" +
						"		\"pinyin\": \"xinyushi\",\n" +
						"		\"name\": \"新余市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"17934\",\n" +
						"		\"pinyin\": \"yingtanshi\",\n" +
						"		\"name\": \"鹰潭市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"17999\",\n" +
						"		\"pinyin\": \"ganzhoushi\",\n" +
						"		\"name\": \"赣州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"18330\",\n" +
						"		\"pinyin\": \"jianshi\",\n" +
						"		\"name\": \"吉安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"18598\",\n" +
						"		\"pinyin\": \"yichunshi\",\n" +
						"		\"name\": \"宜春市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"18829\",\n" +
						"		\"pinyin\": \"fuzhoushi\",\n" +
						"		\"name\": \"抚州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}, {\n" +
						"		\"id\": \"19024\",\n" +
						"		\"pinyin\": \"shangraoshi\",\n" +
						"		\"name\": \"上饶市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"17359\"\n" +
						"	}]\n" +
						"}";
				break;
			// Seventeen entries, ids 19281 to 21218. Gaps between neighbours vary widely: 19796 to
			// 19846 is 50 while 19846 to 20012 is 166, so no step size can be assumed when
			// generating or validating ids.
			case "19280":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"19281\",\n" +
						"		\"pinyin\": \"jinanshi\",\n" +
						"		\"name\": \"济南市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"19421\",\n" +
						"		\"pinyin\": \"qingdaoshi\",\n" +
						"		\"name\": \"青岛市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"19608\",\n" +
						"		\"pinyin\": \"ziboshi\",\n" +
						"		\"name\": \"淄博市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"19724\",\n" +
						"		\"pinyin\": \"zaozhuangshi\",\n" +
						"		\"name\": \"枣庄市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"19796\",\n" +
						"		\"pinyin\": \"dongyingshi\",\n" +
						"		\"name\": \"东营市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"19846\",\n" +
						"		\"pinyin\": \"yantaishi\",\n" +
						"		\"name\": \"烟台市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20012\",\n" +
						"		\"pinyin\": \"weifangshi\",\n" +
						"		\"name\": \"潍坊市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20216\",\n" +
						"		\"pinyin\": \"jiningshi\",\n" +
						"		\"name\": \"济宁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20386\",\n" +
						"		\"pinyin\": \"taianshi\",\n" +
						"		\"name\": \"泰安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20480\",\n" +
						"		\"pinyin\": \"weihaishi\",\n" +
						"		\"name\": \"威海市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20558\",\n" +
						"		\"pinyin\": \"rizhaoshi\",\n" +
						"		\"name\": \"日照市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20618\",\n" +
						"		\"pinyin\": \"laiwushi\",\n" +
						"		\"name\": \"莱芜市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20642\",\n" +
						"		\"pinyin\": \"linyishi\",\n" +
						"		\"name\": \"临沂市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20836\",\n" +
						"		\"pinyin\": \"dezhoushi\",\n" +
						"		\"name\": \"德州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"20981\",\n" +
						"		\"pinyin\": \"liaochengshi\",\n" +
						"		\"name\": \"聊城市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"21123\",\n" +
						"		\"pinyin\": \"binzhoushi\",\n" +
						"		\"name\": \"滨州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}, {\n" +
						"		\"id\": \"21218\",\n" +
						"		\"pinyin\": \"hezeshi\",\n" +
						"		\"name\": \"菏泽市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"19280\"\n" +
						"	}]\n" +
						"}";
				break;
			// Seventeen entries, ids 21388 to 23818. Worked example: the tenth element, index 9 in
			// the zero-based data array, is 许昌市 with id 22655.
			case "21387":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"21388\",\n" +
						"		\"pinyin\": \"zhengzhoushi\",\n" +
						"		\"name\": \"郑州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"21575\",\n" +
						"		\"pinyin\": \"kaifengshi\",\n" +
						"		\"name\": \"开封市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"21711\",\n" +
						"		\"pinyin\": \"luoyangshi\",\n" +
						"		\"name\": \"洛阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"21913\",\n" +
						"		\"pinyin\": \"pingdingshanshi\",\n" +
						"		\"name\": \"平顶山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22058\",\n" +
						"		\"pinyin\": \"anyangshi\",\n" +
						"		\"name\": \"安阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22206\",\n" +
						"		\"pinyin\": \"hebishi\",\n" +
						"		\"name\": \"鹤壁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22251\",\n" +
						"		\"pinyin\": \"xinxiangshi\",\n" +
						"		\"name\": \"新乡市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22423\",\n" +
						"		\"pinyin\": \"jiaozuoshi\",\n" +
						"		\"name\": \"焦作市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22558\",\n" +
						"		\"pinyin\": \"yangshi\",\n" +
						"		\"name\": \"濮阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22655\",\n" +
						"		\"pinyin\": \"xuchangshi\",\n" +
						"		\"name\": \"许昌市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22762\",\n" +
						"		\"pinyin\": \"heshi\",\n" +
						"		\"name\": \"漯河市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22824\",\n" +
						"		\"pinyin\": \"sanmenxiashi\",\n" +
						"		\"name\": \"三门峡市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"22910\",\n" +
						"		\"pinyin\": \"nanyangshi\",\n" +
						"		\"name\": \"南阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"23170\",\n" +
						"		\"pinyin\": \"shangqiushi\",\n" +
						"		\"name\": \"商丘市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"23372\",\n" +
						"		\"pinyin\": \"xinyangshi\",\n" +
						"		\"name\": \"信阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"23589\",\n" +
						"		\"pinyin\": \"zhoukoushi\",\n" +
						"		\"name\": \"周口市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}, {\n" +
						"		\"id\": \"23818\",\n" +
						"		\"pinyin\": \"zhumadianshi\",\n" +
						"		\"name\": \"驻马店市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"21387\"\n" +
						"	}]\n" +
						"}";
				break;
			// Fourteen entries, ids 24023 to 25487. The last name, 省直辖行政单位, also appears as id
			// 47450 under 46047 with the same pinyin, so two entries share name and pinyin and
			// differ only in id and parent_id.
			case "24022":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"24023\",\n" +
						"		\"pinyin\": \"wuhanshi\",\n" +
						"		\"name\": \"武汉市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24224\",\n" +
						"		\"pinyin\": \"huangshishi\",\n" +
						"		\"name\": \"黄石市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24291\",\n" +
						"		\"pinyin\": \"shiyanshi\",\n" +
						"		\"name\": \"十堰市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24453\",\n" +
						"		\"pinyin\": \"yichangshi\",\n" +
						"		\"name\": \"宜昌市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24580\",\n" +
						"		\"pinyin\": \"xiangfanshi\",\n" +
						"		\"name\": \"襄樊市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24706\",\n" +
						"		\"pinyin\": \"ezhoushi\",\n" +
						"		\"name\": \"鄂州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24737\",\n" +
						"		\"pinyin\": \"jingmenshi\",\n" +
						"		\"name\": \"荆门市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24816\",\n" +
						"		\"pinyin\": \"xiaoganshi\",\n" +
						"		\"name\": \"孝感市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"24949\",\n" +
						"		\"pinyin\": \"jingzhoushi\",\n" +
						"		\"name\": \"荆州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"25086\",\n" +
						"		\"pinyin\": \"huanggangshi\",\n" +
						"		\"name\": \"黄冈市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"25249\",\n" +
						"		\"pinyin\": \"xianningshi\",\n" +
						"		\"name\": \"咸宁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"25335\",\n" +
						"		\"pinyin\": \"suizhoushi\",\n" +
						"		\"name\": \"随州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"25388\",\n" +
						"		\"pinyin\": \"enshizhou\",\n" +
						"		\"name\": \"恩施州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}, {\n" +
						"		\"id\": \"25487\",\n" +
						"		\"pinyin\": \"shengzhixiaxingzhengdanwei\",\n" +
						"		\"name\": \"省直辖行政单位\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"24022\"\n" +
						"	}]\n" +
						"}";
				break;
			// Fourteen entries, ids 25580 to 28065; the final entry, 湘西土家族苗族自治州, is the only one
			// here whose name does not end in 市.
			case "25579":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"25580\",\n" +
						"		\"pinyin\": \"changshashi\",\n" +
						"		\"name\": \"长沙市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"25758\",\n" +
						"		\"pinyin\": \"zhuzhoushi\",\n" +
						"		\"name\": \"株洲市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"25912\",\n" +
						"		\"pinyin\": \"xiangtanshi\",\n" +
						"		\"name\": \"湘潭市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"26001\",\n" +
						"		\"pinyin\": \"hengyangshi\",\n" +
						"		\"name\": \"衡阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"26242\",\n" +
						"		\"pinyin\": \"shaoyangshi\",\n" +
						"		\"name\": \"邵阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"26485\",\n" +
						"		\"pinyin\": \"yueyangshi\",\n" +
						"		\"name\": \"岳阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"26683\",\n" +
						"		\"pinyin\": \"changdeshi\",\n" +
						"		\"name\": \"常德市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"26925\",\n" +
						"		\"pinyin\": \"zhangjiajieshi\",\n" +
						"		\"name\": \"张家界市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"27038\",\n" +
						"		\"pinyin\": \"yiyangshi\",\n" +
						"		\"name\": \"益阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"27147\",\n" +
						"		\"pinyin\": \"chenzhoushi\",\n" +
						"		\"name\": \"郴州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"27418\",\n" +
						"		\"pinyin\": \"yongzhoushi\",\n" +
						"		\"name\": \"永州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"27650\",\n" +
						"		\"pinyin\": \"huaihuashi\",\n" +
						"		\"name\": \"怀化市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"27963\",\n" +
						"		\"pinyin\": \"loudishi\",\n" +
						"		\"name\": \"娄底市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}, {\n" +
						"		\"id\": \"28065\",\n" +
						"		\"pinyin\": \"xiangxitujiazumiaozuzizhizhou\",\n" +
						"		\"name\": \"湘西土家族苗族自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"25579\"\n" +
						"	}]\n" +
						"}";
				break;
			// Twenty-one entries, ids 28241 to 30086, tied with 33007 for the longest list. Worked
			// example: data has length 21, and 深圳市 sits third, at index 2, with id 28558.
			case "28240":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"28241\",\n" +
						"		\"pinyin\": \"guangzhoushi\",\n" +
						"		\"name\": \"广州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28421\",\n" +
						"		\"pinyin\": \"shaoguanshi\",\n" +
						"		\"name\": \"韶关市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28558\",\n" +
						"		\"pinyin\": \"shenshi\",\n" +
						"		\"name\": \"深圳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28626\",\n" +
						"		\"pinyin\": \"zhuhaishi\",\n" +
						"		\"name\": \"珠海市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28659\",\n" +
						"		\"pinyin\": \"shantoushi\",\n" +
						"		\"name\": \"汕头市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28737\",\n" +
						"		\"pinyin\": \"foshanshi\",\n" +
						"		\"name\": \"佛山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28785\",\n" +
						"		\"pinyin\": \"jiangmenshi\",\n" +
						"		\"name\": \"江门市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"28880\",\n" +
						"		\"pinyin\": \"zhanjiangshi\",\n" +
						"		\"name\": \"湛江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29026\",\n" +
						"		\"pinyin\": \"maomingshi\",\n" +
						"		\"name\": \"茂名市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29159\",\n" +
						"		\"pinyin\": \"zhaoqingshi\",\n" +
						"		\"name\": \"肇庆市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29282\",\n" +
						"		\"pinyin\": \"huizhoushi\",\n" +
						"		\"name\": \"惠州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29371\",\n" +
						"		\"pinyin\": \"meizhoushi\",\n" +
						"		\"name\": \"梅州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29498\",\n" +
						"		\"pinyin\": \"shanweishi\",\n" +
						"		\"name\": \"汕尾市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29568\",\n" +
						"		\"pinyin\": \"heyuanshi\",\n" +
						"		\"name\": \"河源市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29679\",\n" +
						"		\"pinyin\": \"yangjiangshi\",\n" +
						"		\"name\": \"阳江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29755\",\n" +
						"		\"pinyin\": \"qingyuanshi\",\n" +
						"		\"name\": \"清远市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29855\",\n" +
						"		\"pinyin\": \"dongshi\",\n" +
						"		\"name\": \"东莞市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29890\",\n" +
						"		\"pinyin\": \"zhongshanshi\",\n" +
						"		\"name\": \"中山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29915\",\n" +
						"		\"pinyin\": \"chaozhoushi\",\n" +
						"		\"name\": \"潮州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"29977\",\n" +
						"		\"pinyin\": \"jieyangshi\",\n" +
						"		\"name\": \"揭阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}, {\n" +
						"		\"id\": \"30086\",\n" +
						"		\"pinyin\": \"yunfushi\",\n" +
						"		\"name\": \"云浮市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"28240\"\n" +
						"	}]\n" +
						"}";
				break;
			// Fourteen entries, ids 30165 to 31478. Pinyin yulinshi for 玉林市 (30915) matches the
			// pinyin of 榆林市 (43136) under 41877, another pair where the names differ but the
			// pinyin does not.
			case "30164":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"30165\",\n" +
						"		\"pinyin\": \"nanningshi\",\n" +
						"		\"name\": \"南宁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30319\",\n" +
						"		\"pinyin\": \"liuzhoushi\",\n" +
						"		\"name\": \"柳州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30448\",\n" +
						"		\"pinyin\": \"guilinshi\",\n" +
						"		\"name\": \"桂林市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30613\",\n" +
						"		\"pinyin\": \"wuzhoushi\",\n" +
						"		\"name\": \"梧州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30688\",\n" +
						"		\"pinyin\": \"beihaishi\",\n" +
						"		\"name\": \"北海市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30724\",\n" +
						"		\"pinyin\": \"fangchenggangshi\",\n" +
						"		\"name\": \"防城港市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30762\",\n" +
						"		\"pinyin\": \"qinzhoushi\",\n" +
						"		\"name\": \"钦州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30834\",\n" +
						"		\"pinyin\": \"guigangshi\",\n" +
						"		\"name\": \"贵港市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"30915\",\n" +
						"		\"pinyin\": \"yulinshi\",\n" +
						"		\"name\": \"玉林市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"31033\",\n" +
						"		\"pinyin\": \"baiseshi\",\n" +
						"		\"name\": \"百色市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"31184\",\n" +
						"		\"pinyin\": \"hezhoushi\",\n" +
						"		\"name\": \"贺州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"31249\",\n" +
						"		\"pinyin\": \"hechishi\",\n" +
						"		\"name\": \"河池市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"31401\",\n" +
						"		\"pinyin\": \"laibinshi\",\n" +
						"		\"name\": \"来宾市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}, {\n" +
						"		\"id\": \"31478\",\n" +
						"		\"pinyin\": \"chongzuoshi\",\n" +
						"		\"name\": \"崇左市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"30164\"\n" +
						"	}]\n" +
						"}";
				break;
			// Three entries: 海口市 (31564), 三亚市 (31618) and 省属虚拟市 (31633). Passing "31563" returns
			// exactly these three; passing the child id "31564" instead reaches the failure
			// document, because no level-2 id in the file equals any case label.
			case "31563":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"31564\",\n" +
						"		\"pinyin\": \"haikoushi\",\n" +
						"		\"name\": \"海口市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"31563\"\n" +
						"	}, {\n" +
						"		\"id\": \"31618\",\n" +
						"		\"pinyin\": \"sanyashi\",\n" +
						"		\"name\": \"三亚市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"31563\"\n" +
						"	}, {\n" +
						"		\"id\": \"31633\",\n" +
						"		\"pinyin\": \"shengshuxunishi\",\n" +
						"		\"name\": \"省属虚拟市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"31563\"\n" +
						"	}]\n" +
						"}";
				break;
			// Two entries, 重庆市 (31930) and 县 (32380), with the same shixiaqu and xian pinyin pair
			// as branch 10543; the level-2 name 重庆市 also equals the top-level name for this id.
			case "31929":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"31930\",\n" +
						"		\"pinyin\": \"shixiaqu\",\n" +
						"		\"name\": \"重庆市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"31929\"\n" +
						"	}, {\n" +
						"		\"id\": \"32380\",\n" +
						"		\"pinyin\": \"xian\",\n" +
						"		\"name\": \"县\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"31929\"\n" +
						"	}]\n" +
						"}";
				break;
			// Twenty-one entries, ids 33008 to 37270, the widest id span of any branch: 37270 -
			// 33008 = 4262.
			case "33007":
				// Entries 36679 and 37270 use the short names 阿坝州 and 凉山州 while 36926 is written
				// in full as 甘孜藏族自治州, so the ending of a name does not reliably group entries of
				// the same kind.
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"33008\",\n" +
						"		\"pinyin\": \"chengdushi\",\n" +
						"		\"name\": \"成都市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"33344\",\n" +
						"		\"pinyin\": \"zigongshi\",\n" +
						"		\"name\": \"自贡市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"33460\",\n" +
						"		\"pinyin\": \"panzhihuashi\",\n" +
						"		\"name\": \"攀枝花市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"33528\",\n" +
						"		\"pinyin\": \"zhoushi\",\n" +
						"		\"name\": \"泸州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"33681\",\n" +
						"		\"pinyin\": \"deyangshi\",\n" +
						"		\"name\": \"德阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"33817\",\n" +
						"		\"pinyin\": \"mianyangshi\",\n" +
						"		\"name\": \"绵阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"34120\",\n" +
						"		\"pinyin\": \"guangyuanshi\",\n" +
						"		\"name\": \"广元市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"34376\",\n" +
						"		\"pinyin\": \"suiningshi\",\n" +
						"		\"name\": \"遂宁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"34501\",\n" +
						"		\"pinyin\": \"neijiangshi\",\n" +
						"		\"name\": \"内江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"34628\",\n" +
						"		\"pinyin\": \"leshanshi\",\n" +
						"		\"name\": \"乐山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"34859\",\n" +
						"		\"pinyin\": \"nanchongshi\",\n" +
						"		\"name\": \"南充市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"35288\",\n" +
						"		\"pinyin\": \"meishanshi\",\n" +
						"		\"name\": \"眉山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"35427\",\n" +
						"		\"pinyin\": \"yibinshi\",\n" +
						"		\"name\": \"宜宾市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"35625\",\n" +
						"		\"pinyin\": \"guanganshi\",\n" +
						"		\"name\": \"广安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"35813\",\n" +
						"		\"pinyin\": \"dazhoushi\",\n" +
						"		\"name\": \"达州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"36136\",\n" +
						"		\"pinyin\": \"yaanshi\",\n" +
						"		\"name\": \"雅安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"36299\",\n" +
						"		\"pinyin\": \"bazhongshi\",\n" +
						"		\"name\": \"巴中市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"36497\",\n" +
						"		\"pinyin\": \"ziyangshi\",\n" +
						"		\"name\": \"资阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"36679\",\n" +
						"		\"pinyin\": \"abazhou\",\n" +
						"		\"name\": \"阿坝州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"36926\",\n" +
						"		\"pinyin\": \"ganzicangzuzizhizhou\",\n" +
						"		\"name\": \"甘孜藏族自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}, {\n" +
						"		\"id\": \"37270\",\n" +
						"		\"pinyin\": \"liangshanzhou\",\n" +
						"		\"name\": \"凉山州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"33007\"\n" +
						"	}]\n" +
						"}";
				break;
			// Nine entries, ids 37907 to 39302, whose names end variously in 市, 地区, 州 and 自治州; the
			// pinyin for 39075 is 32 letters long, the longest pinyin value in the file.
			case "37906":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"37907\",\n" +
						"		\"pinyin\": \"guiyangshi\",\n" +
						"		\"name\": \"贵阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"38042\",\n" +
						"		\"pinyin\": \"liupanshuishi\",\n" +
						"		\"name\": \"六盘水市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"38145\",\n" +
						"		\"pinyin\": \"zunyishi\",\n" +
						"		\"name\": \"遵义市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"38402\",\n" +
						"		\"pinyin\": \"anshunshi\",\n" +
						"		\"name\": \"安顺市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"38497\",\n" +
						"		\"pinyin\": \"tongrendiqu\",\n" +
						"		\"name\": \"铜仁地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"38677\",\n" +
						"		\"pinyin\": \"qianxinanzhou\",\n" +
						"		\"name\": \"黔西南州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"38816\",\n" +
						"		\"pinyin\": \"bijiediqu\",\n" +
						"		\"name\": \"毕节地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"39075\",\n" +
						"		\"pinyin\": \"qiandongnanmiaozudongzuzizhizhou\",\n" +
						"		\"name\": \"黔东南苗族侗族自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}, {\n" +
						"		\"id\": \"39302\",\n" +
						"		\"pinyin\": \"qiannanbuyizumiaozuzizhizhou\",\n" +
						"		\"name\": \"黔南布依族苗族自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"37906\"\n" +
						"	}]\n" +
						"}";
				break;
			// Sixteen entries, ids 39557 to 41070. The first eight names end in 市 and the last
			// eight in 州, and ids keep rising across that change, so ordering by id keeps the two
			// groups together.
			case "39556":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"39557\",\n" +
						"		\"pinyin\": \"kunmingshi\",\n" +
						"		\"name\": \"昆明市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"39710\",\n" +
						"		\"pinyin\": \"qujingshi\",\n" +
						"		\"name\": \"曲靖市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"39836\",\n" +
						"		\"pinyin\": \"yuxishi\",\n" +
						"		\"name\": \"玉溪市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"39923\",\n" +
						"		\"pinyin\": \"baoshanshi\",\n" +
						"		\"name\": \"保山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40004\",\n" +
						"		\"pinyin\": \"zhaotongshi\",\n" +
						"		\"name\": \"昭通市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40160\",\n" +
						"		\"pinyin\": \"lijiangshi\",\n" +
						"		\"name\": \"丽江市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40230\",\n" +
						"		\"pinyin\": \"simaoshi\",\n" +
						"		\"name\": \"思茅市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40348\",\n" +
						"		\"pinyin\": \"lincangshi\",\n" +
						"		\"name\": \"临沧市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40441\",\n" +
						"		\"pinyin\": \"chuxiongzhou\",\n" +
						"		\"name\": \"楚雄州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40555\",\n" +
						"		\"pinyin\": \"honghezhou\",\n" +
						"		\"name\": \"红河州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40705\",\n" +
						"		\"pinyin\": \"wenshanzhou\",\n" +
						"		\"name\": \"文山州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40816\",\n" +
						"		\"pinyin\": \"xishuangbannazhou\",\n" +
						"		\"name\": \"西双版纳州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40852\",\n" +
						"		\"pinyin\": \"dalizhou\",\n" +
						"		\"name\": \"大理州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"40979\",\n" +
						"		\"pinyin\": \"dehongzhou\",\n" +
						"		\"name\": \"德宏州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"41036\",\n" +
						"		\"pinyin\": \"nujiangzhou\",\n" +
						"		\"name\": \"怒江州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}, {\n" +
						"		\"id\": \"41070\",\n" +
						"		\"pinyin\": \"diqingzhou\",\n" +
						"		\"name\": \"迪庆州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"39556\"\n" +
						"	}]\n" +
						"}";
				break;
			// Seven entries, ids 41104 to 41814: 拉萨市 first, then six names ending in 地区.
			case "41103":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"41104\",\n" +
						"		\"pinyin\": \"lasashi\",\n" +
						"		\"name\": \"拉萨市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}, {\n" +
						"		\"id\": \"41178\",\n" +
						"		\"pinyin\": \"changdudiqu\",\n" +
						"		\"name\": \"昌都地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}, {\n" +
						"		\"id\": \"41328\",\n" +
						"		\"pinyin\": \"shannandiqu\",\n" +
						"		\"name\": \"山南地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}, {\n" +
						"		\"id\": \"41423\",\n" +
						"		\"pinyin\": \"rikazediqu\",\n" +
						"		\"name\": \"日喀则地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}, {\n" +
						"		\"id\": \"41645\",\n" +
						"		\"pinyin\": \"naqudiqu\",\n" +
						"		\"name\": \"那曲地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}, {\n" +
						"		\"id\": \"41770\",\n" +
						"		\"pinyin\": \"alidiqu\",\n" +
						"		\"name\": \"阿里地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}, {\n" +
						"		\"id\": \"41814\",\n" +
						"		\"pinyin\": \"linzhidiqu\",\n" +
						"		\"name\": \"林芝地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41103\"\n" +
						"	}]\n" +
						"}";
				break;
			// Ten entries, ids 41878 to 43592, all ending in 市. Worked example: passing "41877"
			// and reading data[7] gives 榆林市 with id 43136.
			case "41877":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"41878\",\n" +
						"		\"pinyin\": \"xianshi\",\n" +
						"		\"name\": \"西安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"42069\",\n" +
						"		\"pinyin\": \"tongchuanshi\",\n" +
						"		\"name\": \"铜川市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"42119\",\n" +
						"		\"pinyin\": \"baojishi\",\n" +
						"		\"name\": \"宝鸡市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"42287\",\n" +
						"		\"pinyin\": \"xianyangshi\",\n" +
						"		\"name\": \"咸阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"42490\",\n" +
						"		\"pinyin\": \"weinanshi\",\n" +
						"		\"name\": \"渭南市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"42703\",\n" +
						"		\"pinyin\": \"yananshi\",\n" +
						"		\"name\": \"延安市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"42888\",\n" +
						"		\"pinyin\": \"hanzhongshi\",\n" +
						"		\"name\": \"汉中市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"43136\",\n" +
						"		\"pinyin\": \"yulinshi\",\n" +
						"		\"name\": \"榆林市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"43379\",\n" +
						"		\"pinyin\": \"ankangshi\",\n" +
						"		\"name\": \"安康市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}, {\n" +
						"		\"id\": \"43592\",\n" +
						"		\"pinyin\": \"shangluoshi\",\n" +
						"		\"name\": \"商洛市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"41877\"\n" +
						"	}]\n" +
						"}";
				break;
			// Fourteen entries, ids 43777 to 45174. The step from 43904 to 43914 is only 10, the
			// smallest gap between neighbouring ids in this branch.
			case "43776":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"43777\",\n" +
						"		\"pinyin\": \"lanzhoushi\",\n" +
						"		\"name\": \"兰州市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"43904\",\n" +
						"		\"pinyin\": \"jiayuguanshi\",\n" +
						"		\"name\": \"嘉峪关市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"43914\",\n" +
						"		\"pinyin\": \"jinchangshi\",\n" +
						"		\"name\": \"金昌市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"43936\",\n" +
						"		\"pinyin\": \"baiyinshi\",\n" +
						"		\"name\": \"白银市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44022\",\n" +
						"		\"pinyin\": \"tianshuishi\",\n" +
						"		\"name\": \"天水市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44154\",\n" +
						"		\"pinyin\": \"wuweishi\",\n" +
						"		\"name\": \"武威市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44265\",\n" +
						"		\"pinyin\": \"zhangyeshi\",\n" +
						"		\"name\": \"张掖市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44352\",\n" +
						"		\"pinyin\": \"pingliangshi\",\n" +
						"		\"name\": \"平凉市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44477\",\n" +
						"		\"pinyin\": \"jiuquanshi\",\n" +
						"		\"name\": \"酒泉市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44569\",\n" +
						"		\"pinyin\": \"qingyangshi\",\n" +
						"		\"name\": \"庆阳市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44699\",\n" +
						"		\"pinyin\": \"dingxishi\",\n" +
						"		\"name\": \"定西市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"44829\",\n" +
						"		\"pinyin\": \"longnanshi\",\n" +
						"		\"name\": \"陇南市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"45035\",\n" +
						"		\"pinyin\": \"linxiazhou\",\n" +
						"		\"name\": \"临夏州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}, {\n" +
						"		\"id\": \"45174\",\n" +
						"		\"pinyin\": \"gannanzhou\",\n" +
						"		\"name\": \"甘南州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"43776\"\n" +
						"	}]\n" +
						"}";
				break;
			// Eight entries, ids 45287 to 45701: 西宁市, one name ending in 地区 and six ending in 州.
			case "45286":
				result = " {\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"45287\",\n" +
						"		\"pinyin\": \"xiningshi\",\n" +
						"		\"name\": \"西宁市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45368\",\n" +
						"		\"pinyin\": \"haidongdiqu\",\n" +
						"		\"name\": \"海东地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45471\",\n" +
						"		\"pinyin\": \"haibeizhou\",\n" +
						"		\"name\": \"海北州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45510\",\n" +
						"		\"pinyin\": \"huangnanzhou\",\n" +
						"		\"name\": \"黄南州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45548\",\n" +
						"		\"pinyin\": \"hainanzhou\",\n" +
						"		\"name\": \"海南州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45597\",\n" +
						"		\"pinyin\": \"guoluozhou\",\n" +
						"		\"name\": \"果洛州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45648\",\n" +
						"		\"pinyin\": \"yushuzhou\",\n" +
						"		\"name\": \"玉树州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}, {\n" +
						"		\"id\": \"45701\",\n" +
						"		\"pinyin\": \"haixizhou\",\n" +
						"		\"name\": \"海西州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45286\"\n" +
						"	}]\n" +
						"}";
				break;
			// Five entries, ids 45754 to 45999, all ending in 市; the last id still lies below the
			// next top-level id, 46047.
			case "45753":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"45754\",\n" +
						"		\"pinyin\": \"yinchuanshi\",\n" +
						"		\"name\": \"银川市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45753\"\n" +
						"	}, {\n" +
						"		\"id\": \"45825\",\n" +
						"		\"pinyin\": \"shizuishanshi\",\n" +
						"		\"name\": \"石嘴山市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45753\"\n" +
						"	}, {\n" +
						"		\"id\": \"45871\",\n" +
						"		\"pinyin\": \"wuzhongshi\",\n" +
						"		\"name\": \"吴忠市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45753\"\n" +
						"	}, {\n" +
						"		\"id\": \"45926\",\n" +
						"		\"pinyin\": \"guyuanshi\",\n" +
						"		\"name\": \"固原市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45753\"\n" +
						"	}, {\n" +
						"		\"id\": \"45999\",\n" +
						"		\"pinyin\": \"zhongweishi\",\n" +
						"		\"name\": \"中卫市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"45753\"\n" +
						"	}]\n" +
						"}";
				break;
			// Fifteen entries, ids 46048 to 47450; 47450 is the highest level-2 id that still lies
			// below a top-level id, here 47493.
			case "46047":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"46048\",\n" +
						"		\"pinyin\": \"wulumuqishi\",\n" +
						"		\"name\": \"乌鲁木齐市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46138\",\n" +
						"		\"pinyin\": \"kelamayishi\",\n" +
						"		\"name\": \"克拉玛依市\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46162\",\n" +
						"		\"pinyin\": \"tulufandiqu\",\n" +
						"		\"name\": \"吐鲁番地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46197\",\n" +
						"		\"pinyin\": \"hamidiqu\",\n" +
						"		\"name\": \"哈密地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46255\",\n" +
						"		\"pinyin\": \"changjizhou\",\n" +
						"		\"name\": \"昌吉州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46380\",\n" +
						"		\"pinyin\": \"boertalamengguzizhizhou\",\n" +
						"		\"name\": \"博尔塔拉蒙古自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46422\",\n" +
						"		\"pinyin\": \"bayinguolengmengguzizhizhou\",\n" +
						"		\"name\": \"巴音郭楞蒙古自治州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46551\",\n" +
						"		\"pinyin\": \"akesudiqu\",\n" +
						"		\"name\": \"阿克苏地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46688\",\n" +
						"		\"pinyin\": \"kezhou\",\n" +
						"		\"name\": \"克州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46747\",\n" +
						"		\"pinyin\": \"kashidiqu\",\n" +
						"		\"name\": \"喀什地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"46957\",\n" +
						"		\"pinyin\": \"hetiandiqu\",\n" +
						"		\"name\": \"和田地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"47069\",\n" +
						"		\"pinyin\": \"yilizhou\",\n" +
						"		\"name\": \"伊犁州\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"47241\",\n" +
						"		\"pinyin\": \"tachengdiqu\",\n" +
						"		\"name\": \"塔城地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"47374\",\n" +
						"		\"pinyin\": \"aletaidiqu\",\n" +
						"		\"name\": \"阿勒泰地区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}, {\n" +
						"		\"id\": \"47450\",\n" +
						"		\"pinyin\": \"shengzhixiaxingzhengdanwei\",\n" +
						"		\"name\": \"省直辖行政单位\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"46047\"\n" +
						"	}]\n" +
						"}";
				break;
			// One entry with id 666666. From this branch on the child id is not the label plus one
			// and is larger than every top-level id, so code that assumes child ids fall between
			// their parent and the next top-level id would misplace these entries.
			case "47493":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"666666\",\n" +
						"		\"pinyin\": \"taiwan\",\n" +
						"		\"name\": \"台湾\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"47493\"\n" +
						"	}]\n" +
						"}";
				break;
			// One entry with id 88888888, eight digits and the largest id in the file; it still
			// fits in a Java int, whose maximum is 2147483647, so Integer.parseInt accepts it. Its
			// name and pinyin repeat those of top-level entry 47494.
			case "47494":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"88888888\",\n" +
						"		\"pinyin\": \"xianggangtebiexingzhengqu\",\n" +
						"		\"name\": \"香港特别行政区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"47494\"\n" +
						"	}]\n" +
						"}";
				break;
			// One entry, id 999999, whose name and pinyin repeat those of top-level entry 47495,
			// so this branch adds an id and level but no separate second-level name.
			case "47495":
				result = "{\n" +
						"	\"code\": \"0000\",\n" +
						"	\"msg\": \"获取成功\",\n" +
						"	\"data\": [{\n" +
						"		\"id\": \"999999\",\n" +
						"		\"pinyin\": \"aomentebiexingzhengqu\",\n" +
						"		\"name\": \"澳门特别行政区\",\n" +
						"		\"level\": \"2\",\n" +
						"		\"parent_id\": \"47495\"\n" +
						"	}]\n" +
						"}";
				// This break before default changes nothing while default only breaks as well, but
				// it keeps this case from running any statements that might later be placed in
				// default.
				break;
			// Reached for any non-null id with no case, such as "", "0", a level-2 id or padded
			// text; result still holds the failure document assigned at its declaration.
			default:
				break;
		}
		// Returns whichever constant the switch left in result; the method never returns null,
		// since the initial value and every case assign a string literal.
		return result;
	}
	
	/**
	 * Returns the whole top-level list as one constant document, taking no argument and having no
	 * failure path, so code is always "0000". Each id it lists is a case label in
	 * getCityJsonString, so feeding any of them back returns a success document rather than the
	 * failure one.
	 */
	public static String getProvinceJsonString(){
		// Thirty-four entries in ascending id order, from 1 to 47495, each with level "1" and
		// parent_id "0". As one compile-time constant, this literal must stay under the class-file
		// limit of 65535 bytes of modified UTF-8 per string constant, where each Chinese character
		// counts three bytes; at its present size it is well below that.
		String result = "{\n" +
				"	\"code\": \"0000\",\n" +
				"	\"msg\": \"获取成功\",\n" +
				"	\"data\": [{\n" +
				"		\"id\": \"1\",\n" +
				"		\"pinyin\": \"beijingshi\",\n" +
				"		\"name\": \"北京市\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"338\",\n" +
				"		\"pinyin\": \"tianjinshi\",\n" +
				"		\"name\": \"天津市\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"636\",\n" +
				"		\"pinyin\": \"hebeisheng\",\n" +
				"		\"name\": \"河北省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"3102\",\n" +
				"		\"pinyin\": \"shanxisheng\",\n" +
				"		\"name\": \"山西省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"4670\",\n" +
				"		\"pinyin\": \"neimengguzizhiqu\",\n" +
				"		\"name\": \"内蒙古自治区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"5827\",\n" +
				"		\"pinyin\": \"liaoningsheng\",\n" +
				"		\"name\": \"辽宁省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"7531\",\n" +
				"		\"pinyin\": \"jilinsheng\",\n" +
				"		\"name\": \"吉林省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"8558\",\n" +
				"		\"pinyin\": \"heilongjiangsheng\",\n" +
				"		\"name\": \"黑龙江省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"10543\",\n" +
				"		\"pinyin\": \"shanghaishi\",\n" +
				"		\"name\": \"上海市\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"10808\",\n" +
				"		\"pinyin\": \"jiangsusheng\",\n" +
				"		\"name\": \"江苏省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"12596\",\n" +
				"		\"pinyin\": \"zhejiangsheng\",\n" +
				"		\"name\": \"浙江省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"14234\",\n" +
				"		\"pinyin\": \"anhuisheng\",\n" +
				"		\"name\": \"安徽省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"16068\",\n" +
				"		\"pinyin\": \"fujiansheng\",\n" +
				"		\"name\": \"福建省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"17359\",\n" +
				"		\"pinyin\": \"jiangxisheng\",\n" +
				"		\"name\": \"江西省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"19280\",\n" +
				"		\"pinyin\": \"shandongsheng\",\n" +
				"		\"name\": \"山东省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"21387\",\n" +
				"		\"pinyin\": \"henansheng\",\n" +
				"		\"name\": \"河南省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"24022\",\n" +
				"		\"pinyin\": \"hubeisheng\",\n" +
				"		\"name\": \"湖北省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"25579\",\n" +
				"		\"pinyin\": \"hunansheng\",\n" +
				"		\"name\": \"湖南省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"28240\",\n" +
				"		\"pinyin\": \"guangdongsheng\",\n" +
				"		\"name\": \"广东省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"30164\",\n" +
				"		\"pinyin\": \"guangxizhuangzuzizhiqu\",\n" +
				"		\"name\": \"广西壮族自治区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"31563\",\n" +
				"		\"pinyin\": \"hainansheng\",\n" +
				"		\"name\": \"海南省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"31929\",\n" +
				"		\"pinyin\": \"chongqingshi\",\n" +
				"		\"name\": \"重庆市\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"33007\",\n" +
				"		\"pinyin\": \"sichuansheng\",\n" +
				"		\"name\": \"四川省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"37906\",\n" +
				"		\"pinyin\": \"guizhousheng\",\n" +
				"		\"name\": \"贵州省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"39556\",\n" +
				"		\"pinyin\": \"yunnansheng\",\n" +
				"		\"name\": \"云南省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"41103\",\n" +
				"		\"pinyin\": \"xicangzizhiqu\",\n" +
				"		\"name\": \"西藏自治区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"41877\",\n" +
				"		\"pinyin\": \"shanxisheng\",\n" +
				"		\"name\": \"陕西省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"43776\",\n" +
				"		\"pinyin\": \"gansusheng\",\n" +
				"		\"name\": \"甘肃省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"45286\",\n" +
				"		\"pinyin\": \"qinghaisheng\",\n" +
				"		\"name\": \"青海省\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"45753\",\n" +
				"		\"pinyin\": \"ningxiahuizuzizhiqu\",\n" +
				"		\"name\": \"宁夏回族自治区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"46047\",\n" +
				"		\"pinyin\": \"xinjiangweiwuerzizhiqu\",\n" +
				"		\"name\": \"新疆维吾尔自治区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"47493\",\n" +
				"		\"pinyin\": \"taiwan\",\n" +
				"		\"name\": \"台湾\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"47494\",\n" +
				"		\"pinyin\": \"xianggangtebiexingzhengqu\",\n" +
				"		\"name\": \"香港特别行政区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}, {\n" +
				"		\"id\": \"47495\",\n" +
				"		\"pinyin\": \"aomentebiexingzhengqu\",\n" +
				"		\"name\": \"澳门特别行政区\",\n" +
				"		\"level\": \"1\",\n" +
				"		\"parent_id\": \"0\"\n" +
				"	}]\n" +
				"}";
		
			// Returns the same interned constant on every call, so repeated calls allocate nothing
			// new and all callers share one immutable String.
			return result;
	}
}
