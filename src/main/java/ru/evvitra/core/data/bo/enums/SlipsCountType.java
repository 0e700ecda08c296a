package ru.evvitra.core.data.bo.enums;

/**
 * The counts are 0, 1 and 2 per the notes. as_bank carries no fixed count here.
 */
public enum SlipsCountType {
	none, //нет слипов
	one_copy, //1 слип
	two_copies, //2 слипа
	as_bank //как в банке
}
