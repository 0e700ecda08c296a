package ru.evvitra.pos.service.tobacco;

/**
 * Marking (Честный знак) service of the app graph. Marking codes themselves are parsed by
 * MarkCode.
 */
public interface MarkingService {
}
