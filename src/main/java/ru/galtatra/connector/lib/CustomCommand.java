package ru.galtatra.connector.lib;

import ru.galtatra.connector.utils.Utils;

/**
 * Answers the terminal's custom commands (SAO_CUSTOMIZED, modes 16 to 18 in SAF_CMD_MODE2). The
 * answer echoes the command's identity fields; this connector carries out none of these commands,
 * so SAF_RESULT is "1" (not done) and the terminal goes on without them.
 */
public class CustomCommand {

    public SAParam Execute(SAParam command) {
        SAParam answer = new SAParam();
        for (SAParam.ID id : new SAParam.ID[]{SAParam.ID.SAF_OPER_ID, SAParam.ID.SAF_TERMINAL_ID,
                SAParam.ID.SAF_STAN, SAParam.ID.SAF_CMD_MODE2}) {
            answer.putString(id, command.getString(id));
        }
        answer.putString(SAParam.ID.SAF_RESULT, "1");
        Utils.logInfo("CustomCommand " + command.getString(SAParam.ID.SAF_CMD_MODE2) + " not supported");
        return answer;
    }

    public void Release() {
    }
}
