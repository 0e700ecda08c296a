/*
 * Maps a numeric UPOS result code to a fixed Russian-language message, for showing or logging an
 * operation's outcome. The whole table lives in one static method as a switch over int, with one
 * return per listed code. The method keeps no state and calls nothing else, so it can be called
 * from any thread, in any order, any number of times. Any code not in the table falls through to a
 * generic message that embeds the number itself, so the result is never null.
 */
package ru.evvitra.devices.pay.sber.upos;

/**
 * SBER UPOS util methods
 */
public class SberUposUtils {

	/**
	 * Method for match the result message for an <code>resultCode</code>
	 * @param resultCode - result of operation
	 * @return Message for result
	 */
	public static String getResMessageByCode(int resultCode) {
		// Lookup is by exact int value, with no ranges or bit masks. Each case label may appear
		// only once in a switch, so adding a code that is already listed fails to compile. The
		// cases run mostly in ascending order, but some do not (233 sits before 101), and that has
		// no effect on matching. Several different codes return identical text, so the returned
		// string alone cannot tell a caller which code occurred.
		switch (resultCode) {

		/* Коды ошибок */

		case 12: return "Эта версия не поддерживает режим РС-3";

		case 36: return "В пинпаде нет ключа в ячейке 9";

		// Codes 99 and 233 both map to this same string; if the exact code matters downstream,
		// keep the int alongside the message.
		case 99: return "Пинпад не подключен";

		case 233: return "Пинпад не подключен";

		case 101: return "Операция не поддерживается.";

		case 238: return "Пинпад отключился";

		case 250: return "Внутренняя ошибка: операция отменена";

		case 252: return "Внутренняя ошибка: операция не поддерживается";

		case 361: return "Нарушился контакт с чипом карты.";

		case 362: return "Карта не читается";

		case 363: return "Карта не читается. Попробуйте магн.ридер";

		case 364: return "Карта не читается";

		case 402: return "Карта не была выдана. Изымите карту!";

		case 403: return "ПИН неверен";

		case 405: return "ПИН блокирован";

		case 500: return "Карта терминала старой версии!";

		case 505: return "Карта терминала заполнена. Выполните инкассацию";

		case 507: return "Срок действия карты истек";

		case 514: return "На терминале установлена неверная дата";

		case 521: return "На карте недостаточно средств";

		case 561: return "Нарушен список операций на карте. Изымите карту!";

		// Codes 579 and 705 return the same text, while 706 returns a shorter variant without the
		// instruction to retain the card.
		case 579: return "Карта блокирована. Изымите карту!";

		case 584: return "Сегодня по этой карте больше операций делать нельзя";

		case 585: return "Период обслуживания истек";

		case 586: return "Превышен лимит, разрешенный без связи с банком";

		case 705: return "Карта блокирована. Изымите карту!";

		case 706: return "Карта блокирована";

		case 708: return "ПИН зачисления заблокирован";

		case 709: return "ПИН списания заблокирован";

		case 2000: return "Операция прервана клиентом";

		case 2002: return "Превышено время ожидания";

		case 2008: return "Для этой карты операция запрещена";

		// This string, including its trailing remark, is returned verbatim like every other entry,
		// so a user-facing screen would display the whole sentence.
		case 3162: return "Срок действия карты СБЕРКАРТ окончен. Эта ошибка не должна вылезти в проме.";

		case 4073: return "Биосканер не подключен";

		case 4100: return "Нет связи с банком";

		case 4101: return "На терминале нет стоп-листа. Выполните инкассацию";

		case 4102: return "На терминале нет таблицы комиссий";
			
		// Codes 4106 and 4107 repeat the texts of 403 and 405, and 4455 and 5118 carry the same
		// wording again. Comparing returned strings therefore groups these codes together.
		case 4106: return "ПИН неверен";

		case 4107: return "ПИН блокирован";

		case 4108: return "Номер карты неверен";

		case 4110: return "Карта терм.заполнена.Выполните инкассацию";

		case 4111: return "Стоп-лист устарел. Выполните инкассацию";

		case 4112: return "Неверный стоп-лист.Выполните инкассацию" ;

		case 4113: return "Превышен лимит операций за сутки" ;

		case 4115: return "Для таких карт ручной ввод запрещен";

		case 4116: return "Цифры не совпадают!";

		case 4117: return "Клиент отказался от ввода ПИНа";

		case 4118: return "Операции не найдены";

		// Code 4119 returns exactly the same string as 4100, and 4134 later repeats the text of
		// 4123.
		case 4119: return "Нет связи с банком";

		case 4120: return "Пинпад не подключен или не загружены ключи";

		case 4121: return "Терминал неисправен!";

		case 4122: return "Ошибка смены ключей!";

		case 4123: return "Сначала выполните сверку итогов";

		case 4124: return "Не загружены ключи";

		case 4125: return "На карте есть чип. Вставьте карту чипом";

		case 4128: return "Ошибка настройки терминала";

		case 4130: return "Память заполнена. Сделайте сверку ито- гов или инкассацию.";

		case 4131: return "Пинпад был заменен. Выполните загрузку параметров";

		case 4132: return "Операция отклонена картой";

		case 4133: return "Неверный код ответа по протоколу VISA2";

		case 4134: return "Сначала выполните сверку итогов";

		case 4135: return "Неверно настроены отделы в терминале";

		case 4136: return "Требуется более свежая версия прошивки в пинпаде";

		case 4137: return "ПИНы не совпадают. Попробуйте еще раз.";

		case 4138: return "Карта отправителя и получателя не могут совпадать.";

		case 4139: return "Нет адреса для связи.";

		case 4142: return "Ошибка выполнения автоотмены." ;

		case 4148: return "Карта в стоп-листе!" ;

		case 4149: return "На карте нет имени держателя";

		case 4150: return "Превышен лимит операций";

		// The expired-card text is shared by 507, 4151, 4454 and 5109, so four codes collapse to
		// one message.
		case 4151: return "Срок действия карты истек";

		case 4157: return "Превышена максимальная сумма операции." ;

		case 4159: return "Валюта операции не поддерживается бесконтактным ридером";

		case 4176: return "Неизвестная версия Vivopay" ;

		case 4185: return "Неверная карта администратора";

		case 4186: return "Ключ уже введен!";

		case 4187: return "Неверный номер карты";

		case 4188: return "Неверный  срок действия карты";

		case 4189: return "Недопустимое значение!";

		// Code 4190 repeats the text of 363, and codes 362 and 364 share the plain unreadable-card
		// text without the magnetic-reader hint.
		case 4190: return "Карта не читается. Попробуйте магн.ридер";

		case 4203: return "Терминал не зарегистрирован";

		case 4204: return "Внутренняя ошибка сервера";

		case 4205: return "Ошибка связи с хостом";

		case 4206: return "Нарушение протокола";

		case 4207: return "Нарушение формата сообщений";

		case 4208: return "Ошибка базы данных";

		case 4209: return "Некорректные данные";

		case 4210: return "Ошибка шифрования";

		case 4211: return "Отсутствует ключ";

		case 4220: return "Не указан код региона для удаленной загрузки";

		case 4221: return "Не удалось восстановить связь с ККМ после удаленной загрузки";

		case 4300: return "От ККМ поступило недостаточно параметров";

		case 4303: return "Такая карта не обслуживается";

		case 4313: return "Номер карты не соответствует исходному";

		case 4314: return "Это не карта СБЕРКАРТ";

		case 4315: return "Разрешены только отмены в текущей смене";

		// The limit named in this message is only text. Nothing here checks an amount, so changing
		// a real limit elsewhere does not update this string. The same applies to the delay in
		// 4362 and the quantity in 4382.
		case 4319: return "Сумма не должна превышать 42 млн.";

		case 4323: return "Номер карты не совпадает с исходным";

		case 4325: return "Сумма не указана!";

		case 4326: return "Карта прочитана не полностью. Повторите считывание карты.";

		case 4327: return "Нет товаров для отображения";

		case 4328: return "Информация о товаре  отсутствует или неполна.";

		case 4329: return "Справочник товаров переполнен.  Выполните сверку.";

		case 4330: return "Товар не найден.";

		case 4334: return "Карта не считана. Либо цикл ожидания карты прерван нажатием клавиши ESC, либо истек таймаут.";

		case 4336: return "Валюта указана неверно.";

		case 4337: return "Из кассовой программы передан неверный тип карты.";

		case 4342: return "Ошибка: невозможно запустить диалоговое окно UPOS.";

		case 4351: return "Настроечные файлы *.tlv не найдены";

		case 4355: return "Этот палец уже зарегистрирован в базе";

		case 4358: return "Палец не опознан!";

		case 4362: return "Пинпад временно заблокирован. Повторите операцию через 15 сек.";

		case 4363: return "Превышена сумма оригинальной операции";

		case 4365: return "Режим электронного захвата подписи не поддерживается";

		case 4366: return "Рассчитанная скидка меньше минимально допустимой. Введена слишком маленькая сумма.";

		case 4367: return "RKL: неверный формат запроса";

		case 4368: return "RKL: не создана ключевая пара СА";

		case 4369: return "RKL: не загружен сертификат хоста";

		case 4370: return "RKL: не загружен публичный ключ СА";

		case 4371: return "Текущая версия ОС не поддерживает RKL";

		case 4372: return "RKL: хост CA дает некорректный ответ. Необходимо перезагрузить терминал";

		case 4380: return "Штатная сверка итогов не выполнена.";

		case 4381: return "Неверный формат QR-кода";

		case 4382: return "Количество товара не должно превышать 4 млн. 200 тыс. единиц";

		case 4383: return "Не удалось открыть сканирующее устройство";

		case 4400: return "Возможно, карта преждевременно вынута";

		// This entry and 4410 embed contact details directly in the literal. Updating them means
		// editing these strings; no other field or constant holds them.
		case 4401: return "Позвоните в банк по т.(800)775-55-55 (495)544-45-46 (495)788-92-74";

		case 4402: return "Позвоните в банк";
			
		case 4403: return "Терминал заблокирован. Обратитесь в банк.";

		// The remove-card text is returned for 4404, 4407, 4433, 4438, 4441 and 4443.
		case 4404: return "Изымите карту";

		// The refusal text is returned for six codes: 4405, 4408, 4411, 4450, 4482 and 4495.
		case 4405: return "Отказано";

		case 4406: return "Общая ошибка";

		case 4407: return "Изымите карту";

		case 4408: return "Отказано";

		case 4410: return "Позвоните в Амекс по т. 8(800)2006203 или   8(495)6443054";

		case 4411: return "Отказано";

		case 4412: return "Транзакция неверна";

		case 4413: return "Сумма неверна";

		case 4414: return "Карта неверна";

		// Codes 4419, 4468 and 4481 share this retry text. Code 4497 uses a longer wording, so it
		// does not match these when strings are compared.
		case 4419: return "Повторите позже";

		case 4433: return "Изымите карту";

		case 4438: return "Изымите карту";

		case 4441: return "Изымите карту";

		case 4443: return "Изымите карту";

		case 4450: return "Отказано";

		case 4451: return "Недостаточно средств";

		case 4454: return "Срок действия карты истек";

		case 4455: return "ПИН неверен";

		case 4457: return "Транзакция не разрешена картой";

		case 4458: return "Транзакция не разрешена терминалом";

		// Codes 4461 and 4465 return identical limit-exhausted text.
		case 4461: return "Исчерпан лимит";

		case 4462: return "Карта ограничена";

		case 4465: return "Исчерпан лимит";

		case 4468: return "Повторите позже";

		case 4475: return "ПИН заблокирован";

		case 4476: return "Нет исходной операции";

		case 4478: return "Счет неверен";

		case 4481: return "Повторите позже";

		case 4482: return "Отказано";

		// Codes 4483, 4486 and 4488 share one PIN-processing message, and 4489 and 4498 share
		// another.
		case 4483: return "Ошибка обработки ПИНа";

		case 4486: return "Ошибка обработки ПИНа";

		case 4488: return "Ошибка обработки ПИНа";

		case 4489: return "МАС-код неверен";

		case 4490: return "Неверная контрольная информация";

		case 4491: return "Эмитент недоступен";

		case 4493: return "Транзакция запрещена";

		case 4494: return "Повторная транзакция";

		case 4495: return "Отказано";

		case 4496: return "Ошибка системы";

		case 4497: return "Повторите операцию позже";

		case 4498: return "МАС-код неверен";

		case 4499: return "Ошибка формата";

		// Codes 4303, 4710 and 5029 all yield the card-not-serviced text.
		case 4710: return "Такая карта не обслуживается";

		case 5001: return "Отказ карты при выборе приложения";

		// Codes 5002 and 5003 return the same string, so the distinction between them is lost
		// after mapping.
		case 5002: return "Отказ карты. Некорректный ответ.";

		case 5003: return "Отказ карты. Некорректный ответ.";

		case 5015: return "Операция отменена клиентом";

		case 5029: return "Такая карта не обслуживается";

		case 5042: return "Ключ удаленной загрузки неверен";

		case 5044: return "Нужно позвонить в банк";

		case 5053: return "На карте неверные данные (номер карты не совпадает со 2-й дорожкой)";

		case 5055: return "Карта отклонила операцию";

		case 5063: return "Карта не ведет историю операций";

		case 5075: return "Необходимо вставить  карту в чиповый ридер";

		case 5084: return "Введите пароль на телефоне";

		case 5100: return "Подлинность данных не проверена";

		case 5101: return "Ошибка проверки SDA";

		case 5102: return "На карте нет нужных данных";

		case 5103: return "Карта в стоп-листе";

		case 5104: return "Ошибка проверки DDA";

		case 5105: return "Ошибка проверки CDA";

		case 5108: return "Неверная версия приложения EMV";

		case 5109: return "Срок действия карты истек";

		case 5110: return "Срок действия карты еще не настал";

		case 5111: return "Для этой карты такая операция запрещена";

		case 5112: return "Карта  только что выдана";

		case 5116: return "Личность клиента не проверена";

		case 5117: return "Неизвестный код CVM";

		case 5118: return "ПИН блокирован";

		case 5119: return "Пин-пад неисправен";

		case 5120: return "Клиент не ввел ПИН";

		case 5124: return "Такая сумма требует связи с банком";

		case 5125: return "Превышен нижний лимит карты";

		case 5126: return "Превышен верхний лимит карты";

		// Code 5133 repeats the text of 4132, so a rejection reported under either code looks the
		// same to whoever reads the message.
		case 5133: return "Операция отклонена картой";
		
		// Any int without a case lands here. That includes 0, negative values and codes between
		// listed ones. The result is the fixed prefix plus the decimal form of the code, so 7
		// gives "Неизвестная ошибка: 7" and -1 gives "Неизвестная ошибка: -1". Because the code is
		// appended, an unmapped value can still be identified from the message, unlike the shared
		// texts above.
		default: return "Неизвестная ошибка: " + resultCode;
		}
	}
}
