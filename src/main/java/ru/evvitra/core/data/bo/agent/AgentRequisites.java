/*
 * Declares a class with no fields or methods of its own.
 */
package ru.evvitra.core.data.bo.agent;

public class AgentRequisites {
}
