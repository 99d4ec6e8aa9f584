/*
 * Decides which action keys a file menu shows for a request. getActions answers a null request or
 * dentry with an empty list. A dentry whose space id passes FileActionChecker.isSpaceId goes to
 * SpaceActionProvider, and every other dentry goes to FileActionProvider; each provider is created
 * on first use and then kept in a field. SpaceActionProvider merges the registry's dentry actions
 * with its own checker-based list and then prunes the result, while FileActionProvider picks one
 * of three checker-based lists by ActionRequest.type. Every method first asks
 * AndroidInstantRuntime whether its id has a replacement; if it does, the method returns whatever
 * ipc$dispatch returns instead of running its body.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public class ActionProviderRouter {
    private static transient IpChange $ipChange;

    /**
     * Filled on the first getSpaceProvider call and reused after that; a value assigned here
     * directly is returned as is.
     */
    public SpaceActionProvider spaceProvider;
    public FileActionProvider fileProvider;

    public List<String> getActions(ActionRequest request) {
        IpChange ipChange = $ipChange;
        // If the runtime has a replacement registered under this id, the call goes to ipc$dispatch
        // with this object and the arguments, and that result is returned unchanged.
        if (AndroidInstantRuntime.support(ipChange, "1781780993")) {
            return (List<String>) ipChange.ipc$dispatch("1781780993", new Object[] { this, request });
        }
        // Both providers read request.dentry, and FileActionProvider.getActions does not check for
        // null itself, so a request without a dentry stops here with an empty list.
        if (request == null || request.dentry == null) {
            return ActionListBuilder.emptyList();
        }

        // 文件归属的空间
        if (FileActionChecker.isSpaceId(request.dentry.getSpaceId())) {
            // 获取空间的actions
            return getSpaceProvider().getActions(request);
        } else {
            // 文件的actions
            return getFileProvider().getActions(request);
        }
    }

    /**
     * Carries dentry, caller, extras and lockInfo, inherited from FileActionChecker.Params, plus
     * type, which only FileActionProvider reads when choosing a list.
     */
    public static class ActionRequest extends FileActionChecker.Params {
        private static transient IpChange $ipChange;

        /**
         * On the file path, 1 or 101 selects the full list, 102 the shared-space list and 103 the
         * partial list; any other value, including the default 0, gives an empty list.
         */
        public int type;

        public void setType(int type) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "675813146")) {
                ipChange.ipc$dispatch("675813146", new Object[] { this, type });
                return;
            }
            this.type = type;
        }
    }

    /**
     * Builds actions for dentries that belong to a space from two sources: what
     * DentryActionRegistry returns for the dentry, and the shorter checker-based list from
     * getFileActions.
     */
    public static class SpaceActionProvider {
        private static transient IpChange $ipChange;

        private SpaceActionProvider() {
        }

        public List<String> getActions(ActionRequest request) {

            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2049179526")) {
                return (List<String>) ipChange.ipc$dispatch("2049179526", new Object[] { this, request });
            }

            if (request == null || request.dentry == null) {
                return ActionListBuilder.emptyList();
            }

            List<String> actions = null;
            // Both lists are built before any pruning, and the checks below treat a null list from
            // either source as empty.
            List<String> dentryActions = getDentryActions(request);
            List<String> fileActions = getFileActions(request);

            // For a dentry that FileSizeFormat.isRestricted flags, the save-to-drive entry is
            // removed from fileActions in place. This happens only when the registry list exists,
            // lacks action_file_send_to_contact and fileActions is non-empty. If dentryActions is
            // null, the entry stays. Example: dentryActions [action_file_open] and fileActions
            // [like, save-to-drive] leave fileActions as [like].
            if (FileSizeFormat.isRestricted(request.dentry)) {
                // 不能发送给同事时，不展示保存到钉盘
                if (dentryActions != null && !dentryActions.contains("action_file_send_to_contact")
                        && fileActions != null && !fileActions.isEmpty()) {
                    fileActions.remove("action_file_save_to_ding_drive");
                }
            }

            // Registry actions come first, then the file actions. addAll keeps duplicates, so a
            // key supplied by both sources appears twice, and each remove call below drops only
            // its first copy.
            actions = new ArrayList<>();
            if (dentryActions != null && !dentryActions.isEmpty()) {
                actions.addAll(dentryActions);
            }
            if (fileActions != null && !fileActions.isEmpty()) {
                actions.addAll(fileActions);
            }

            // When both invite keys are present, only the local-edit invite is kept. Example:
            // [action_file_invite_local_edit, action_file_invite_online_edit, action_file_like]
            // becomes [action_file_invite_local_edit, action_file_like].
            if (actions.contains("action_file_invite_local_edit")
                    && actions.contains("action_file_invite_online_edit")) {
                actions.remove("action_file_invite_online_edit");
            }
            // The folder ACL view action is never offered on the space path, whatever the registry
            // returned; remove does nothing when the key is absent.
            actions.remove("action_folder_acl_view");

            return actions;
        }

        /**
         * Passes the request's dentry, caller and extras to the DentryActionRegistry singleton;
         * request must be non-null here, which getActions checks first.
         */
        public final List<String> getDentryActions(ActionRequest request) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1340866508")) {
                return (List<String>) ipChange.ipc$dispatch("1340866508", new Object[] { this, request });
            }

            DentryActionRegistry actionPlugin = DentryActionRegistry.getInstance();
            //获取文件操作
            return actionPlugin.getDentryActions(request.dentry, request.caller, request.extras);
        }

        /**
         * Each add pairs an action key with its FileActionChecker test. Edit-lock release is
         * judged from request.lockInfo, like and comment also take the caller, and the others look
         * only at the dentry. This list has 8 keys against the 17 of getFullActions; it leaves out
         * history, download, open, send to contact, e-mail, print, rename, move and delete.
         */
        public final List<String> getFileActions(ActionRequest request) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "636263663")) {
                return (List<String>) ipChange.ipc$dispatch("636263663", new Object[] { this, request });
            }
            ActionListBuilder builder = ActionListBuilder.create();
            return builder.add("action_file_release_edit_lock",
                    FileActionChecker.canReleaseEditLock(request.lockInfo))
                    //在线编辑
                    .add("action_file_online_edit",
                            FileActionChecker.canOnlineEdit(request.dentry))
                    //邀请在线编辑
                    .add("action_file_invite_online_edit",
                            FileActionChecker.canInviteOnlineEdit(request.dentry))
                    //发送给助手
                    .add("action_file_send_to_assistant",
                            FileActionChecker.canSendToAssistant(request.dentry))
                    //点赞
                    .add("action_file_like",
                            FileActionChecker.canLike(request.dentry, request.caller))
                    //评论
                    .add("action_file_comment",
                            FileActionChecker.canComment(request.dentry, request.caller))
                    //保存到钉盘
                    .add("action_file_save_to_ding_drive",
                            FileActionChecker.canSaveToDingDrive(request.dentry))
                    .add("action_file_send_file_link",
                            FileActionChecker.canSendFileLink(request.dentry))
                    .build();
        }
    }

    /**
     * Creates the provider on the first call and returns that same instance afterwards; no locking
     * is used, and the provider keeps no instance state.
     */
    public final SpaceActionProvider getSpaceProvider() {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1291740659")) {
            return (SpaceActionProvider) ipChange.ipc$dispatch("-1291740659", new Object[] { this });
        }
        if (spaceProvider == null) {
            spaceProvider = new SpaceActionProvider();
        }
        return spaceProvider;
    }

    /**
     * Same create-once pattern as getSpaceProvider, applied to the fileProvider field.
     */
    public final FileActionProvider getFileProvider() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-565597203")) {
            return (FileActionProvider) ipChange.ipc$dispatch("-565597203", new Object[] { this });
        }

        if (fileProvider == null) {
            fileProvider = new FileActionProvider();
        }
        return fileProvider;
    }

    /**
     * Returns one of three checker-based lists chosen by request.type; unlike the space path, it
     * never consults DentryActionRegistry.
     */
    public static class FileActionProvider {
        private static transient IpChange $ipChange;

        private FileActionProvider() {
        }

        /**
         * request must be non-null because the switch reads request.type directly; the router has
         * already rejected null requests and dentries. Example: type 101 and type 1 both give
         * getFullActions, and type 7 gives an empty list.
         */
        public List<String> getActions(ActionRequest request) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1029051369")) {
                return (List<String>) ipChange.ipc$dispatch("1029051369", new Object[] { this, request });
            }
            switch (request.type) {
                case 101:
                case 1:
                    return getFullActions(request);
                case 102:
                    return getSharedSpaceActions(request);
                case 103:
                    return getPartialActions(request);
                default:
                    return ActionListBuilder.emptyList();
            }
        }

        /**
         * 文件的全量操作
         */
        public final List<String> getFullActions(ActionRequest request) {

            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1361024485")) {
                return (List<String>) ipChange.ipc$dispatch("-1361024485", new Object[] { this, request });
            }
            // All 17 keys are considered here, including rename, move and delete, and each depends
            // only on its own FileActionChecker test; print also takes the caller and extras.
            ActionListBuilder builder = ActionListBuilder.create();

            // 包含全量的action对应列表
            return builder
                    //是否释放在线编辑锁
                    .add("action_file_release_edit_lock", FileActionChecker.canReleaseEditLock(request.lockInfo))
                    //文件历史
                    .add("action_file_history", FileActionChecker.canViewHistory(request.dentry))
                    //下载文件
                    .add("action_file_download", FileActionChecker.canDownload(request.dentry))
                    //打开文件
                    .add("action_file_open", FileActionChecker.canOpen(request.dentry))
                    //在线编辑
                    .add("action_file_online_edit", FileActionChecker.canOnlineEdit(request.dentry))
                    //邀请在线编辑
                    .add("action_file_invite_online_edit", FileActionChecker.canInviteOnlineEdit(request.dentry))
                    //发送给同事
                    .add("action_file_send_to_contact", FileActionChecker.canSendToContact(request.dentry))
                    //发送给助手
                    .add("action_file_send_to_assistant", FileActionChecker.canSendToAssistant(request.dentry))
                    //作为邮件发送
                    .add("action_file_send_as_email", FileActionChecker.canSendAsEmail(request.dentry))
                    //点赞
                    .add("action_file_like", FileActionChecker.canLike(request.dentry, request.caller))
                    //评论
                    .add("action_file_comment", FileActionChecker.canComment(request.dentry, request.caller))
                    //打印
                    .add("action_file_print", FileActionChecker.canPrint(request.caller, request.dentry, request.extras))
                    //重命名
                    .add("action_file_rename", FileActionChecker.canRename(request.dentry))
                    //移动到
                    .add("action_file_re_path", FileActionChecker.canMove(request.dentry))
                    //保存到钉盘
                    .add("action_file_save_to_ding_drive", FileActionChecker.canSaveToDingDrive(request.dentry))
                    //删除
                    .add("action_file_delete", FileActionChecker.canDelete(request.dentry))
                    .add("action_file_send_file_link", FileActionChecker.canSendFileLink(request.dentry))
                    .build();
        }

        /**
         * 文件的部分操作
         */
        public final List<String> getPartialActions(ActionRequest request) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1854638823")) {
                return (List<String>) ipChange.ipc$dispatch("1854638823", new Object[] { this, request });
            }

            // Same order as getFullActions but without rename and move, which leaves 15 keys, and
            // delete is tested with canDeleteInPartial instead of canDelete.
            ActionListBuilder builder = ActionListBuilder.create();

            return builder.add("action_file_release_edit_lock", FileActionChecker.canReleaseEditLock(request.lockInfo))
                    .add("action_file_history", FileActionChecker.canViewHistory(request.dentry))
                    .add("action_file_download", FileActionChecker.canDownload(request.dentry))
                    .add("action_file_open", FileActionChecker.canOpen(request.dentry))
                    .add("action_file_online_edit", FileActionChecker.canOnlineEdit(request.dentry))
                    .add("action_file_invite_online_edit", FileActionChecker.canInviteOnlineEdit(request.dentry))
                    .add("action_file_send_to_contact", FileActionChecker.canSendToContact(request.dentry))
                    .add("action_file_send_to_assistant", FileActionChecker.canSendToAssistant(request.dentry))
                    .add("action_file_send_as_email", FileActionChecker.canSendAsEmail(request.dentry))

                    .add("action_file_like", FileActionChecker.canLike(request.dentry, request.caller))
                    .add("action_file_comment", FileActionChecker.canComment(request.dentry, request.caller))
                    .add("action_file_print", FileActionChecker.canPrint(request.caller, request.dentry, request.extras))
                    .add("action_file_save_to_ding_drive", FileActionChecker.canSaveToDingDrive(request.dentry))
                    .add("action_file_delete", FileActionChecker.canDeleteInPartial(request.dentry))
                    .add("action_file_send_file_link", FileActionChecker.canSendFileLink(request.dentry))
                    .build();
        }

        /**
         * Same 17 keys as getFullActions, but rename and move also require hasManagePermission,
         * and delete depends on hasManagePermission alone, without canDelete. Example: a dentry
         * that passes canRename but fails hasManagePermission gets no rename entry here, although
         * the full list would offer one.
         */
        public final List<String> getSharedSpaceActions(ActionRequest request) {
            IpChange ipChange = $ipChange;
            if(AndroidInstantRuntime.support(ipChange,"-2088839153")){
                return (List<String>)ipChange.ipc$dispatch("-2088839153",new Object[]{this,request});
            }
            ActionListBuilder builder = ActionListBuilder.create();

            return builder.add("action_file_release_edit_lock", FileActionChecker.canReleaseEditLock(request.lockInfo))
                    .add("action_file_history", FileActionChecker.canViewHistory(request.dentry))
                    .add("action_file_download", FileActionChecker.canDownload(request.dentry))
                    .add("action_file_open", FileActionChecker.canOpen(request.dentry))
                    .add("action_file_online_edit", FileActionChecker.canOnlineEdit(request.dentry))
                    .add("action_file_invite_online_edit", FileActionChecker.canInviteOnlineEdit(request.dentry))
                    .add("action_file_send_to_contact", FileActionChecker.canSendToContact(request.dentry))
                    .add("action_file_send_to_assistant", FileActionChecker.canSendToAssistant(request.dentry))
                    .add("action_file_send_as_email", FileActionChecker.canSendAsEmail(request.dentry))

                    .add("action_file_like", FileActionChecker.canLike(request.dentry, request.caller))
                    .add("action_file_comment", FileActionChecker.canComment(request.dentry, request.caller))
                    .add("action_file_print", FileActionChecker.canPrint(request.caller, request.dentry, request.extras))

                    .add("action_file_rename", FileActionChecker.canRename(request.dentry) && FileActionChecker.hasManagePermission(request.dentry))
                    .add("action_file_re_path", FileActionChecker.canMove(request.dentry) && FileActionChecker.hasManagePermission(request.dentry))
                    .add("action_file_save_to_ding_drive", FileActionChecker.canSaveToDingDrive(request.dentry))
                    .add("action_file_delete", FileActionChecker.hasManagePermission(request.dentry))
                    .add("action_file_send_file_link", FileActionChecker.canSendFileLink(request.dentry))
                    .build();
        }
    }
}
