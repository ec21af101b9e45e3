package dashboards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import ir.telbelio.khorshidesamera.AppTestCase;
import ir.telbelio.khorshidesamera.R;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardsBScratchTest extends AppTestCase {
	Object[][] D = {
		{8, SixShabakeeiDashboardActivity.class, "player", "six_shabakeei_dashboard"},
		{9, SixAmoudiDashboardActivity.class, "player", "six_amoudi_dashboard"},
		{10, SixCircularDashboardActivity.class, "player", null},
		{11, TreeAmoudiDashboardActivity.class, "player", "tree_amoudi_dashboard"},
		{12, EightAmoudiDashboardActivity.class, "musicPlayer", "eight_amoudi_dashboard"},
	};
	int id(Activity a, String name, String L, int circ) {
		return L == null ? circ : a.getResources().getIdentifier(name + "_btn_" + L, "id", a.getPackageName());
	}
	@Test
	public void all() throws Exception {
		for (Object[] d : D) {
			configure((Integer) d[0], 1, 1, 0);
			Activity a = Robolectric.buildActivity((Class<Activity>) d[1]).setup().get();
			String L = (String) d[3];
			Field f = ((Class<?>) d[1]).getDeclaredField((String) d[2]); f.setAccessible(true);
			MediaPlayer p = (MediaPlayer) f.get(a);
			System.out.println("== " + d[1] + " looping=" + p.isLooping() + " playing=" + p.isPlaying());
			ImageView s = (ImageView) a.findViewById(L == null ? 0 : a.getResources().getIdentifier("sound_dashboard_btn_" + L, "id", a.getPackageName()));
			s.performClick();
			System.out.println(" after click playing=" + p.isPlaying() + " img=" + (shadowOf(s.getDrawable()).getCreatedFromResId() == R.drawable.btn_sound_off));
			s.performClick();
			System.out.println(" after click2 playing=" + p.isPlaying() + " img=" + (shadowOf(s.getDrawable()).getCreatedFromResId() == R.drawable.btn_sound_on));
			String[] tools = {"search", "favorites", "notes", "end_page", "app_share", "store", d[0].equals(11) ? "send_comment" : "send_message", "about"};
			int[] circ = {8, 9, 10, 11, 12, 13, 14, 15};
			for (int i = 0; i < tools.length; i++) {
				int vid = id(a, tools[i], L, circ[i]);
				if (vid == 0) { System.out.println(" no " + tools[i]); continue; }
				a.findViewById(vid).performClick();
				Intent it = shadowOf(a).getNextStartedActivity();
				System.out.println(" " + tools[i] + " -> " + (it == null ? null : it.getAction() + " " + it.getComponent() + " " + it.getDataString() + " id=" + it.getIntExtra("id", -99)));
			}
			View decor = a.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("/tmp/dashb_" + d[0] + ".png")) { shot.compress(Bitmap.CompressFormat.PNG, 100, out); }
			configure((Integer) d[0], 1, 0, 0);
			Activity b = Robolectric.buildActivity((Class<Activity>) d[1]).setup().get();
			View sb = b.findViewById(L == null ? 0 : b.getResources().getIdentifier("sound_dashboard_btn_" + L, "id", b.getPackageName()));
			System.out.println(" sound off visibility=" + sb.getVisibility() + " player=" + f.get(b));
		}
	}
}
