/*
 * Gives the discovery module's resource ids under the same class and field names that R uses, so
 * code can write AppResources.id.title where it would write R.id.title; each field copies its
 * value once from the matching R field and holds no other state or logic.
 */
package com.dangdang.discovery;

import com.dangdang.discovery.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class AppResources {

    /**
     * Color ids; each field name must match a color resource in R, or this class stops compiling,
     * so renaming or removing a color means updating its line here.
     */
    public static final class color {
        public static final int boy_theme = R.color.boy_theme;
        public static final int empty_background = R.color.empty_background;
        public static final int girl_theme = R.color.girl_theme;
        public static final int list_background = R.color.list_background;
        public static final int list_background_highlight = R.color.list_background_highlight;
        public static final int main_color = R.color.main_color;
        public static final int publish_text = R.color.publish_text;
        public static final int title_action_text = R.color.title_action_text;
        public static final int title_bar_background = R.color.title_bar_background;
        public static final int title_button_disabled_text = R.color.title_button_disabled_text;
        public static final int title_button_text = R.color.title_button_text;
    }

    /**
     * Drawable ids, ordered by name like the other groups; several come as pairs that differ only
     * by the boy or girl suffix, and each half of a pair is its own resource that must exist in R.
     */
    public static final class drawable {
        public static final int bg_confirm_boy = R.drawable.bg_confirm_boy;
        public static final int bg_confirm_girl = R.drawable.bg_confirm_girl;
        public static final int bg_more_boy = R.drawable.bg_more_boy;
        public static final int bg_more_girl = R.drawable.bg_more_girl;
        public static final int bg_tag_boy = R.drawable.bg_tag_boy;
        public static final int bg_tag_girl = R.drawable.bg_tag_girl;
        public static final int default_avatar = R.drawable.default_avatar;
        public static final int ic_back_dark = R.drawable.ic_back_dark;
        public static final int ic_back_light = R.drawable.ic_back_light;
        public static final int ic_boy = R.drawable.ic_boy;
        public static final int ic_girl = R.drawable.ic_girl;
        public static final int voice_paused = R.drawable.voice_paused;
        public static final int voice_playing = R.drawable.voice_playing;
    }

    /**
     * View ids from the layouts; a field here only repeats the R value, so the id still has to be
     * declared in a layout or id resource for R.id to have it.
     */
    public static final class id {
        public static final int age_icon = R.id.age_icon;
        public static final int age_text = R.id.age_text;
        public static final int album = R.id.album;
        public static final int back = R.id.back;
        public static final int banner = R.id.banner;
        public static final int btn_follow = R.id.btn_follow;
        public static final int camera = R.id.camera;
        public static final int close_button = R.id.close_button;
        public static final int collect_icon = R.id.collect_icon;
        public static final int confirm_button = R.id.confirm_button;
        public static final int divider = R.id.divider;
        public static final int duration_button = R.id.duration_button;
        public static final int duration_text = R.id.duration_text;
        public static final int edit_book_name = R.id.edit_book_name;
        public static final int edit_description = R.id.edit_description;
        public static final int empty_view = R.id.empty_view;
        public static final int float_button = R.id.float_button;
        public static final int gender_icon = R.id.gender_icon;
        public static final int header_background = R.id.header_background;
        public static final int header_layout = R.id.header_layout;
        public static final int hint_text = R.id.hint_text;
        public static final int indicator_first = R.id.indicator_first;
        public static final int indicator_second = R.id.indicator_second;
        public static final int indicator_third = R.id.indicator_third;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_back = R.id.iv_back;
        public static final int keyboard_hidden_layout = R.id.keyboard_hidden_layout;
        public static final int like_button = R.id.like_button;
        public static final int like_layout = R.id.like_layout;
        public static final int list_view = R.id.list_view;
        public static final int more_button = R.id.more_button;
        public static final int option_list = R.id.option_list;
        public static final int picture_image = R.id.picture_image;
        public static final int play_bt = R.id.play_bt;
        public static final int play_button = R.id.play_button;
        public static final int post_share_btn = R.id.post_share_btn;
        public static final int progress_bar = R.id.progress_bar;
        public static final int progress_seek_bar = R.id.progress_seek_bar;
        public static final int ptr_frame = R.id.ptr_frame;
        public static final int pull_refresh_layout = R.id.pull_refresh_layout;
        public static final int read_book_item = R.id.read_book_item;
        public static final int record_layout = R.id.record_layout;
        public static final int record_view = R.id.record_view;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int status_layout = R.id.status_layout;
        public static final int tab_first = R.id.tab_first;
        public static final int tab_second = R.id.tab_second;
        public static final int tab_third = R.id.tab_third;
        public static final int tag_audio_url = R.id.tag_audio_url;
        public static final int tag_container = R.id.tag_container;
        public static final int tag_duration = R.id.tag_duration;
        public static final int tag_duration_text = R.id.tag_duration_text;
        public static final int tag_id = R.id.tag_id;
        public static final int tag_position = R.id.tag_position;
        public static final int tag_text = R.id.tag_text;
        public static final int tag_user_id = R.id.tag_user_id;
        public static final int tag_voice_view = R.id.tag_voice_view;
        public static final int theme_list_view = R.id.theme_list_view;
        public static final int timer_layout = R.id.timer_layout;
        public static final int tip_layout = R.id.tip_layout;
        public static final int tip_text = R.id.tip_text;
        public static final int title = R.id.title;
        public static final int title_back = R.id.title_back;
        public static final int title_bar = R.id.title_bar;
        public static final int title_left_text = R.id.title_left_text;
        public static final int title_right_button = R.id.title_right_button;
        public static final int title_right_text = R.id.title_right_text;
        public static final int title_shadow = R.id.title_shadow;
        public static final int title_text = R.id.title_text;
        public static final int tv_fans_count = R.id.tv_fans_count;
        public static final int tv_follow_count = R.id.tv_follow_count;
        public static final int tv_nick_name = R.id.tv_nick_name;
        public static final int tv_theme_count = R.id.tv_theme_count;
        public static final int tv_title = R.id.tv_title;
    }

    /**
     * Layout ids; a layout added to the module is reachable through this class only once a
     * matching line is added here.
     */
    public static final class layout {
        public static final int discovery_book_banner = R.layout.discovery_book_banner;
        public static final int fragment_create_read_book_photo = R.layout.fragment_create_read_book_photo;
        public static final int fragment_discovery_book = R.layout.fragment_discovery_book;
        public static final int fragment_edit_read_book = R.layout.fragment_edit_read_book;
        public static final int fragment_find_book_tags = R.layout.fragment_find_book_tags;
        public static final int fragment_person_center = R.layout.fragment_person_center;
        public static final int fragment_read_book_list = R.layout.fragment_read_book_list;
        public static final int fragment_start_record = R.layout.fragment_start_record;
        public static final int fragment_theme_list = R.layout.fragment_theme_list;
        public static final int header_person_center = R.layout.header_person_center;
        public static final int item_find_book_tag = R.layout.item_find_book_tag;
    }

    /**
     * String ids, which give a resource id and not the text; the text still has to be looked up
     * through a Context or Resources.
     */
    public static final class string {
        public static final int cancel = R.string.cancel;
        public static final int confirm = R.string.confirm;
        public static final int default_nick_name = R.string.default_nick_name;
        public static final int find_book_title = R.string.find_book_title;
        public static final int media_unavailable = R.string.media_unavailable;
        public static final int more_questions = R.string.more_questions;
        public static final int person_center = R.string.person_center;
        public static final int read_book_list_title = R.string.read_book_list_title;
        public static final int restart_questions = R.string.restart_questions;
        public static final int theme_list_title = R.string.theme_list_title;
        public static final int tip_max_tags = R.string.tip_max_tags;
        public static final int tip_select_picture = R.string.tip_select_picture;
        public static final int tip_select_tag = R.string.tip_select_tag;
        public static final int unfollow_confirm = R.string.unfollow_confirm;
    }
}
