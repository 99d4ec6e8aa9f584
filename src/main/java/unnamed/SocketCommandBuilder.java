/*
 * Builds the protocol reply for a socket command: create, then setCommand and, where it matters,
 * setSubCommand store the enum type bytes, and createResponse picks the reply shape from them.
 * Each reply is either an empty ProtocolPacket or one carrying the command byte, the sub-command
 * byte and a payload taken from the supplied bytes. The sub-command only steers H5_43 and H5_F0;
 * for other commands it is just copied into data replies.
 */
package unnamed;

import com.hd.hda300.sdk.enumerate.SocketCommandEnum;

public class SocketCommandBuilder {

    /**
     * Both bytes stay 0 until their setters run, so a data reply built before that carries zeros.
     */
    public byte command;
    public byte subCommand;

    public SocketCommandBuilder() {}

    public static SocketCommandBuilder create(){
        return new SocketCommandBuilder();
    }

    /**
     * A null enum throws here, since getType is called on it.
     */
    public SocketCommandBuilder setCommand(SocketCommandEnum command){
        this.command = command.getType();
        return this;
    }
    public SocketCommandBuilder setSubCommand(SocketCommandEnum subCommand){
        this.subCommand = subCommand.getType();
        return this;
    }


    /**
     * H5_42 and H5_4D always give an empty reply whatever the payload, and a command matching none
     * of the branches gives a data reply with no payload rather than an empty one.
     */
    public ProtocolUtil createResponse(byte... param){
        if (SocketCommandEnum.H5_43.getType() == command){
             return resolveCommand43(param);
        }else if (SocketCommandEnum.H5_42.getType() == command){
            return createEmptyResponse();
        } else if (SocketCommandEnum.H5_4D.getType() == command){
            return createEmptyResponse();
        } else if (SocketCommandEnum.H5_F0.getType() == command){
            return resolveCommandF0(param);
        } else if (SocketCommandEnum.H5_F1.getType() == command){
            return resolveCommandF1(param);
        } else if (SocketCommandEnum.H5_FF.getType() == command){
            return resolveCommandFF(param);
        }
        return createDataResponse();
    }

    /**
     * A1 and B1 echo only the first byte, so they need at least one byte (param[0] throws on none)
     * and ignore the rest; A2 and A3 give a data reply with no payload, and every other
     * sub-command an empty reply.
     */
    public final ProtocolUtil resolveCommand43(byte... param){

        if (subCommand == SocketCommandEnum.H5_43_H6_A0.getType()){
            return createEmptyResponse();
        } else if (subCommand == SocketCommandEnum.H5_43_H6_A1.getType()){
            return createDataResponse(param[0]);
        } else if (subCommand == SocketCommandEnum.H5_43_H6_A2.getType()){
            return createDataResponse();
        } else if (subCommand == SocketCommandEnum.H5_43_H6_A3.getType()){
            return createDataResponse();
        } else if (subCommand == SocketCommandEnum.H5_43_H6_B0.getType()){
            return createEmptyResponse();
        } else if (subCommand == SocketCommandEnum.H5_43_H6_B1.getType()){
            return createDataResponse(param[0]);
        }
        return createEmptyResponse();
    }

    /**
     * Each listed sub-command either echoes the whole payload (00, 01, 02, 05, 06, 07, 0B, 0D, 10,
     * 14, 17) or gives an empty reply; a sub-command matching none of them also gets an empty
     * reply.
     */
    public final ProtocolUtil resolveCommandF0(byte... param){

        if (subCommand == SocketCommandEnum.H5_F0_H6_00.getType()){
            return createDataResponse(param);
        } else if (subCommand == SocketCommandEnum.H5_F0_H6_01.getType()){
            return createDataResponse(param);
        } else if (subCommand == SocketCommandEnum.H5_F0_H6_02.getType()){
            return createDataResponse(param);
        } else if (subCommand == SocketCommandEnum.H5_F0_H6_03.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_05.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_06.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_07.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_08.getType()) {
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_09.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_0A.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_0B.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_0C.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_0D.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_0E.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_0F.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_10.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_11.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_12.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_13.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_14.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_15.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_16.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_17.getType()){
            return createDataResponse(param);
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_18.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_19.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_1A.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_1B.getType()){
            return createEmptyResponse();
        }else if(subCommand == SocketCommandEnum.H5_F0_H6_1C.getType()){
            return createEmptyResponse();
        }
        return createEmptyResponse();
    }

    /**
     * The payload is ignored; the reply is always empty.
     */
    public final ProtocolUtil resolveCommandF1(byte... param){
        return createEmptyResponse();
    }
    /**
     * A call with no bytes gets an empty reply, any other the bytes echoed in a data reply.
     */
    public final ProtocolUtil resolveCommandFF(byte... param){
       if (param.length == 0){
           return createEmptyResponse();
       }
       return createDataResponse(param);
    }
    public final ProtocolUtil createEmptyResponse(){
        return new ProtocolPacket();
    }
    /**
     * Passing no bytes gives a zero-length payload, not null, because of varargs.
     */
    public final ProtocolUtil createDataResponse(byte... param){
        return new ProtocolPacket(command, subCommand, param);
    }
}
