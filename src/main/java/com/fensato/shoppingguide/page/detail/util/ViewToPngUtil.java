/*
 * Renders a laid-out View into a bitmap and writes a bitmap to a named file in an "image" folder
 * on external storage. After writing, it broadcasts a media-scan request so gallery apps can index
 * the file. convertViewToBitmap returns null for a view with zero width or height. saveBitmap
 * handles a null bitmap by logging and showing a toast instead of writing. The two static methods
 * are independent, but the usual flow passes the output of the first to the second.
 */
package com.fensato.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.fensato.shoppingguide.ui.widget.toast.ToastUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View生成图片并保存到手机相册
 */
public class ViewToPngUtil {
	/**
	 * 生成图片并保存到图库
	 */
	public static void saveBitmap(Context context, Bitmap bitmap,int percent, String name) {
		LogUtil.log("ViewToPngUtil---saveBitmap-->" + "开始保存");
		if (bitmap == null) {
			ToastUtil.show("");
			LogUtil.log("ViewToPngUtil---createAndSave-->" + "null");
		} else {
			// 首先保存图片
			String storeDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/image";
			// The folder is created on demand, and mkdirs also creates any missing parent folders.
			File appDir = new File(storeDir);
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			File file = new File(storeDir, name);
			// Any file with the same name is removed first, so each save replaces the earlier
			// image.
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// The data is always WEBP whatever extension name carries. percent is the compress
				// quality, 0 to 100.
				bitmap.compress(Bitmap.CompressFormat.WEBP, percent, fos);
				fos.flush();
				fos.close();
				// 最后通知图库更新
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(file);
				intent.setData(uri);
				context.sendBroadcast(intent);
				ToastUtil.show("");
				LogUtil.log("ViewToPngUtil---saveBitmap-->" + "保存成功");
			} catch (FileNotFoundException e) {
				LogUtil.log("ViewToPngUtil---createAndSave-->" + "保存失败");
				ToastUtil.show("");
				e.printStackTrace();
			} catch (IOException e) {
				LogUtil.log("ViewToPngUtil---createAndSave-->" + "保存失败");
				ToastUtil.show("");
				e.printStackTrace();
			}
		}
	}

	/**
	 * View转Bitmap
	 */
	public static Bitmap convertViewToBitmap(View v) {
		Bitmap bitmap;
		// The drawing cache is switched on only for this capture and is destroyed again after
		// drawing, below.
		v.setDrawingCacheEnabled(true);
		v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
		v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

		// 获得图像的宽高
		int w = v.getWidth();
		int h = v.getHeight();
		LogUtil.log("ViewToPngUtil-convertViewToBitmap-w->" + w);
		LogUtil.log("ViewToPngUtil-convertViewToBitmap-h->" + h);
		// 生成相应大小的图像
		if ((w == 0) || (h == 0)) {
			bitmap = null;
		} else {
			// ARGB_8888 takes 4 bytes per pixel, so a 1080×1920 view needs 1080·1920·4 = 8,294,400
			// bytes.
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);        //创建一个相同大小的图像
		}
		// 尚未布局的View没有尺寸，无法绘制
		if (bitmap == null) {
			return null;
		}
		// 渲染位图
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.TRANSPARENT);
		// The view is laid out again at its current left and top, with its current size, before
		// draw() paints it onto the canvas.
		v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
		v.draw(canvas);
		v.destroyDrawingCache();
		return bitmap;
	}

}
