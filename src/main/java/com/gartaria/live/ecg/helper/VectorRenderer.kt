/*
 * Draws a list of 3D points as one connected white line strip with OpenGL ES 3.0, turned by two
 * angles set from outside. The constructor packs the points into a direct float buffer.
 * onSurfaceCreated compiles the shaders and copies that buffer into a GPU vertex buffer.
 * onSurfaceChanged sets the perspective projection, and onDrawFrame rebuilds the model, view and
 * MVP matrices on every frame before drawing.
 */
package com.gartaria.live.ecg.helper

import android.opengl.GLES30
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.Log
import com.github.mikephil.charting.matrix.Vector3
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class VectorRenderer(private val vectors: List<Vector3>) : GLSurfaceView.Renderer {

    private val TAG = "VectorRenderer"
        private var program = 0
        private val vbo = IntArray(1)
        private val projectionMatrix = FloatArray(16)
        private val viewMatrix = FloatArray(16)
        private val modelMatrix = FloatArray(16)
        private val mvpMatrix = FloatArray(16) // 模型视图投影矩阵
        private val modelTranslateZ = -2.0f

        private lateinit var vertexBuffer: FloatBuffer
        /**
         * Angles in degrees, applied about the X and Y axes in onDrawFrame, and read again on
         * every frame that is drawn.
         */
        var rotationX = 0f
        var rotationY = 0f
        var scaleFactor = 1f

        init {
            initVertexData()
        }

        private fun initVertexData() {
            // With an empty list, vertexBuffer is never assigned, since it is lateinit. initVBO
            // then skips the upload.
            if (vectors.isEmpty()) {
                Log.e("VectorRenderer", "Init vertex data with empty vectors!")
                return
            }

            // Three floats per point, packed x, y, z with no gaps, to match the size of 3 and
            // stride of 0 given to glVertexAttribPointer.
            val floatArray = FloatArray(vectors.size * 3)
            vectors.forEachIndexed { index, vector ->
                floatArray[index * 3 + 0] = index.toFloat() * 4 * 0.025f
                floatArray[index * 3 + 1] = vector.y * 10.0f // Y轴放大
                floatArray[index * 3 + 2] = vector.z * 10.0f // Z轴放大
            }

            Log.d("VectorRenderer", "Vertex buffer size: ${floatArray.size} floats")

            // 为了调试，打印前5个数据点
            Log.d("ECG3D", "数据样本：")
            vectors.take(5).forEachIndexed { index, vector ->
                Log.d("ECG3D", "点$index: (${vector.x}, ${vector.y}, ${vector.z})")
            }

            // The buffer is direct and in native byte order so glBufferData can read it, with 4
            // bytes per float, and position(0) rewinds it so the upload starts at the first
            // vertex.
            vertexBuffer = ByteBuffer.allocateDirect(floatArray.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer().apply {
                    put(floatArray)
                    position(0)
                }
        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GLES30.glClearColor(0f, 0f, 0f, 1f)
            GLES30.glEnable(GLES30.GL_DEPTH_TEST)
            initShaders()
            initVBO()
        }
    /**
     * Prints a 16-float matrix as four lines of four signed values; android.opengl.Matrix stores
     * matrices column-major, so each printed line is one column.
     */
    fun FloatArray.toMatrixString(): String = buildString {
        for (i in 0..3) {
            append("%+.2f %+.2f %+.2f %+.2f\n".format(
                this@toMatrixString[i*4],
                this@toMatrixString[i*4+1],
                this@toMatrixString[i*4+2],
                this@toMatrixString[i*4+3]
            ))
        }
    }

    private fun initShaders() {
        val vsCode = """
    #version 300 es
    uniform mat4 uMVPMatrix;
    in vec3 vPosition;  // 修改为vec3类型
    out vec4 vColor;
    void main() {
        gl_Position = uMVPMatrix * vec4(vPosition, 1.0); // 转换为vec4
        gl_PointSize = 8.0;
        vColor = vec4(1.0, 1.0, 1.0, 1.0);
    }
        """.trimIndent()

        val fsCode = """
            #version 300 es
            precision mediump float;
            in vec4 vColor;
            out vec4 fragColor;
            void main() {
                fragColor = vColor;
            }
        """.trimIndent()

        val vs = loadShader(GLES30.GL_VERTEX_SHADER, vsCode)
        val fs = loadShader(GLES30.GL_FRAGMENT_SHADER, fsCode)

        program = GLES30.glCreateProgram().apply {
            GLES30.glAttachShader(this, vs)
            GLES30.glAttachShader(this, fs)
            GLES30.glLinkProgram(this)

            val linkStatus = IntArray(1)
            GLES30.glGetProgramiv(this, GLES30.GL_LINK_STATUS, linkStatus, 0)
            if (linkStatus[0] == GLES30.GL_FALSE) {
                Log.e("OpenGL", "Program link error: ${GLES30.glGetProgramInfoLog(this)}")
                GLES30.glDeleteProgram(this)
            }
        }
    }

        private fun initVBO() {
            GLES30.glGenBuffers(1, vbo, 0)
            GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo[0])
            if (!::vertexBuffer.isInitialized) return
            // The size is in bytes while capacity() counts floats, so 100 points give 300 floats
            // and 1200 bytes.
            GLES30.glBufferData(
                GLES30.GL_ARRAY_BUFFER,
                vertexBuffer.capacity() * 4,
                vertexBuffer,
                GLES30.GL_STATIC_DRAW
            )

    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES30.glViewport(0, 0, width, height)
            val ratio = width.toFloat() / height
            // ratio keeps the shape undistorted: for 1080×1920 the near plane spans -0.5625 to
            // 0.5625 across and -1 to 1 up, with depth 0.1 to 100.
            Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1f, 1f, 0.1f, 100f)
        }
    override fun onDrawFrame(gl: GL10?) {
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT or GLES30.GL_DEPTH_BUFFER_BIT)

        // 构建模型矩阵
        Matrix.setIdentityM(modelMatrix, 0)

        // translateM, scaleM and rotateM each multiply on the right, so a vertex is turned about Y
        // first, then about X, then scaled by 50, and moved to z = -3 last.
        Matrix.translateM(modelMatrix, 0, 0f, 0f, -3.0f) // 将平移放在最后
        Matrix.scaleM(modelMatrix, 0, 50.0f, 50.0f, 50.0f) // 统一缩放
        Matrix.rotateM(modelMatrix, 0, rotationX, 1f, 0f, 0f)
        Matrix.rotateM(modelMatrix, 0, rotationY, 0f, 1f, 0f)

        // 计算MVP矩阵
        val viewModel = FloatArray(16)
        Matrix.multiplyMM(viewModel, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModel, 0)

        // This is true only in the first 16 ms of each 5000 ms window, so at roughly one frame per
        // 16 ms the matrices are logged about once every 5 seconds.
        if (System.currentTimeMillis() % 5000 < 16) {
            Log.d("ECG3D", "View Matrix:\n${viewMatrix.toMatrixString()}")
            Log.d("ECG3D", "Projection Matrix:\n${projectionMatrix.toMatrixString()}")
        }

        // 视图矩阵
        Matrix.setLookAtM(viewMatrix, 0,
            0f, 0f, 5f,  // 摄像机位置
            0f, 0f, 0f,  // 目标点
            0f, 1f, 0f   // 上向量
        )

        // 最终MVP矩阵
        Matrix.multiplyMM(viewModel, 0, viewMatrix, 0, modelMatrix, 0)
        // The final MVP is projection × view × model, with the camera at z = 5 looking at the
        // origin, so the curve at z = -3 ends up 8 units in front of it.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModel, 0)

        GLES30.glUseProgram(program)

        val mvpMatrixHandle = GLES30.glGetUniformLocation(program, "uMVPMatrix")
        GLES30.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)

        // Locations are looked up by name on every frame, and a missing vPosition ends the frame
        // after the clear, so only the background shows.
        val posAttrib = GLES30.glGetAttribLocation(program, "vPosition")
        if (posAttrib == -1) {
            Log.e("OpenGL", "Cannot find vPosition attribute!")
            return
        }

        GLES30.glEnableVertexAttribArray(posAttrib)
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo[0])
        // Offset 0 points into the bound buffer filled in initVBO, not into client memory.
        GLES30.glVertexAttribPointer(posAttrib, 3, GLES30.GL_FLOAT, false, 0, 0)

        // GL_LINE_STRIP joins the points in list order, so n points give n − 1 segments, and
        // gl_PointSize has no effect on lines.
        GLES30.glDrawArrays(GLES30.GL_LINE_STRIP, 0, vectors.size)

        GLES30.glDisableVertexAttribArray(posAttrib)

    }

    private fun onDrawFrameToMatrixString(matrix: FloatArray): String = buildString {
        for (i in 0..3) {
            append("%+.2f %+.2f %+.2f %+.2f\n".format(
                matrix[i*4],
                matrix[i*4+1],
                matrix[i*4+2],
                matrix[i*4+3]
            ))
        }
    }
        /**
         * Returns the shader id, or 0 when compilation fails; because also is inline, the return
         * inside it exits loadShader itself.
         */
        private fun loadShader(type: Int, shaderCode: String): Int {
            return GLES30.glCreateShader(type).also { shader ->
                GLES30.glShaderSource(shader, shaderCode)
                GLES30.glCompileShader(shader)

                val compileStatus = IntArray(1)
                GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, compileStatus, 0)
                if (compileStatus[0] == GLES30.GL_FALSE) {
                    Log.e("OpenGL", "Shader compile error: ${GLES30.glGetShaderInfoLog(shader)}")
                    GLES30.glDeleteShader(shader)
                    return 0
            }
        }
    }


}
